package hp.obam.dialog;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
    This panel manages the layout of buttons.
*/
public class ControlButtonPanel extends FramedPanel
{
/**
    Right justify the buttons in the panel.
*/
	final public static int RIGHT = 0;
/**
    Spread the buttons equally across the panel.
*/
	final public static int SPREAD = 1;
/**
     Layout the buttons vertically.
 */
	final public static int VERTICAL = 2;

	private int layoutStyle = SPREAD;
	private GridBagLayout layout = new GridBagLayout();

	public ControlButtonPanel() {
		this(false, SPREAD);
	}
	public ControlButtonPanel(int layoutStyle) {
		this(false, layoutStyle);
	}
	public ControlButtonPanel(boolean margin) {
		this(margin, SPREAD);
	}
	public ControlButtonPanel(boolean margin, int layoutStyle) {
		super(margin, layoutStyle);
		setLayout(layout);
	}
/**
    Add a button to the panel.
*/
	public void addButton(Component button)
	{
		if (layout != null) {
			GridBagConstraints gbc = new GridBagConstraints();

			switch (layoutStyle) {
				case RIGHT:
					// Only the first button takes the spare width and is anchored east, which
					// pushes it and every later button against the right edge.
					if (getComponentCount() == 0) {
						gbc.weightx = 1;
						gbc.anchor = GridBagConstraints.EAST;
					}
					break;

				default:
					// Equal weight on every button splits the spare width evenly among them.
					gbc.weightx = 1;
					break;
			}

			gbc.insets = new Insets(4, 4, 4, 4);
			layout.setConstraints(button, gbc);
		}

		add(button);
	}
	private void updateConstraints() {
		if (layout != null) {
			Component[] componentArray = getComponents();

			for (int i=0; i<componentArray.length; i++) {
				GridBagConstraints gbc = new GridBagConstraints();

				switch (layoutStyle) {
					case RIGHT:
						if (i==0) {
							gbc.weightx = 1;
							gbc.anchor = GridBagConstraints.EAST;
						}
						break;

					case VERTICAL:
						// Each component gets its own row, index 0 at the top.
						gbc.gridy = i;
						break;

					default:
						gbc.weightx = 1;
						break;
				}

				gbc.insets = new Insets(4, 4, 4, 4);
				layout.setConstraints(componentArray[i], gbc);
			}
		}
	}
	public PushButton addButton(String ID, String label, int mnemonic)
	{
		SimpleButton pb = new SimpleButton(ID, label, mnemonic);

		addButton(pb);
		return(pb);
	}
/**
    Add a component with constraints to the button panel. This can be used to
    either override the buttonStyle layout or to compliment it by marking one
    of the buttons as the resizing component.
*/
	public void addButton(Component pb, Object constraints, int index)
	{
		add(pb, constraints, index);
	}
	public void setButtonLayout(LayoutManager lm) {
		// Clearing the grid-bag reference makes addButton and updateConstraints skip constraints,
		// so components go to the new manager without them.
		layout = null;
		setLayout(lm);
	}
	public void setLayoutStyle(int newStyle) {
		layoutStyle = newStyle;
		// Every component's constraints are rebuilt, replacing any passed through the indexed
		// addButton.
		updateConstraints();
	}
}

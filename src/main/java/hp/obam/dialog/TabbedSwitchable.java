package hp.obam.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

/**
 * A Switchable with one Component visible at a time.
 */
public class TabbedSwitchable extends Switchable {

	private TabPanel tabPanel = new TabPanel();
	private Vector selListeners = new Vector(1, 1);


	public TabbedSwitchable() {
		this("");
	}


	/**
	 * Create a new TabbedSwitchable with the given name.
	 *
	 * @param	name	The name of the TabbedSwitchable
	 */
	public TabbedSwitchable(String name) {
		super(name);
		setLayout(new BorderLayout());
		super.addImpl(tabPanel, BorderLayout.CENTER, -1);
		setValidateInvisible(true);

		tabPanel.getTabSet().addTabSetListener(new TabSetListener() {
			public void onTabSetEvent(TabSetEvent evt) {
				if (evt.isUserInitiated()) {
					Tab tab = evt.getActiveTab();

					if (tab != null) {
						onGroupEntry(tab.getComponent());
					}
				}
			}
		});
	}


	/**
	 * Adds the specified Component to the Switchable.  If the Component is a Group, then the Group's "label=" value
	 * is used to create the Tab's text.  If the Component is not a Group and the constraints object is not null
	 * then the value of toString() is used.  If both of those fail, then the Component's toString() value is used.
	 *
	 * @param    comp    Component to add
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
        if (comp instanceof Group) {
            Group g = (Group)comp;
			String label;

            g.setLabelVisible(false);
			label = g.getLabel();
            tabPanel.addTab(label, comp);

        } else if (constraints != null){
            tabPanel.addTab(constraints.toString(), comp);

        } else {
            tabPanel.addTab(comp.toString(), comp);
        }
    }


	/**
	 * Return an array of the child Components.
	 *
	 * @return    The child components
	 */
	public Component[] getChildComponents() {
		return tabPanel.getChildComponents();
	}


	/**
	 * Set the active Component.
	 *
	 * @param   comp   The Component to make active
	 */
	public void setActiveComponent(Component comp) {
		tabPanel.setActiveComponent(comp);
	}


	/**
	 * Return the active Component.
	 *
	 * @return   The active Component
	 */
	public Component getActiveComponent() {
		return tabPanel.getActiveComponent();
	}


	/**
	 * Return the name of the active Component.
	 *
	 * @return   The name the active Component
	 */
	public String getActiveComponentName() {
		return tabPanel.getActiveComponentName();
	}


	/**
	* Called when the user switches to the page of the given Component.
	* If the Component is a Group, its onEntry() is run on a separate thread.
	*
	* @param    comp    The Component being switched to
	*/
	protected void onGroupEntry(Component comp) {
		if (comp instanceof Group) {
			Group group = (Group) comp;

			new GroupEntryThread(group, "SwitchableGroupEntry").start();
		}
	}
}

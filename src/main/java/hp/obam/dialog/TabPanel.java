package hp.obam.dialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;

/**
 * A Tab set with one component visible at a time.
 */
public class TabPanel extends Panel {

	private TabSet tabSet;
	private ChildPanel childPanel;


	public TabPanel() {
		super(new BorderLayout());

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);

		tabSet = new TabSet();
		childPanel = new ChildPanel(this);

		tabSet.addTabSetListener(new TabSetListener() {
			public void onTabSetEvent(TabSetEvent evt) {
				Tab tab = evt.getActiveTab();

				// no active tab once the last one has been removed
				if (tab != null) {
					Component comp = tab.getComponent();
					childPanel.show(comp);
				}
			}
		});

		add(tabSet, BorderLayout.NORTH);
		add(childPanel, BorderLayout.CENTER);
	}


	public TabSet getTabSet() {
		return tabSet;
	}


	/**
	 * Add a tab with the given label and child component.
	 *
	 * @param    label    The label of the tab
	 * @param    comp    The child component of the tab
	 */
	public void addTab(String label, Component comp) {
		Component tabComp = new Tab(label, comp);

		tabComp.setName(comp.getName() + "__TAB");
		tabSet.add(tabComp);
		childPanel.add(comp, comp.getName());
	}


	/**
	 * Return the active tab's Component.
	 *
	 * @return    The active tab's Component
	 */
	public Component getActiveComponent() {
		return tabSet.getActiveComponent();
	}


	/**
	 * Return the name of the active Component.
	 *
	 * @return   The name the active Component
	 */
	public String getActiveComponentName() {
		String name = null;
		Component comp = tabSet.getActiveComponent();

		if (comp != null) {
			name = comp.getName();
		}
		return name;
	}


	/**
	 * Set the active Component.
	 *
	 * @param   comp   The Component to make active
	 */
	public void setActiveComponent(Component comp) {
		tabSet.setActiveComponent(comp);
	}


	/**
	 * Set the active Component.
	 *
	 * @param   name   The name of the Component to make active
	 */
	public void setActiveComponent(String name) {
		Component comps[] = childPanel.getComponents();

		for (int i = 0; i < comps.length; i++) {
			if (name.equals(comps[i].getName())) {
				tabSet.setActiveComponent(comps[i]);
				break;
			}
		}
	}


	/**
	 * Return an array of the child Components.
	 *
	 * @return    The child components
	 */
	public Component[] getChildComponents() {
		return childPanel.getComponents();
	}


	/**
	 * Inner class to be contained by the TabPanel.
	 */
	static class ChildPanel extends Panel {

		private TabPanel tabPanel;
		private CardLayout layout;


		public ChildPanel(TabPanel tabPanel) {
			this.tabPanel = tabPanel;
			this.tabPanel = tabPanel;

			layout = new CardLayout();
			setLayout(layout);
		}


		public Insets getInsets() {
			Font f = getFont();
			int v = 15;
			int h = 7;

			if (f != null) {
				FontMetrics fm = getFontMetrics(f);

				v = fm.getMaxAscent() + fm.getMaxDescent();
				h = fm.charWidth('S');
			}
			return new Insets(v, h, v, h);
		}


		public void paint(Graphics g) {
			super.paint(g);

			Dimension size = getSize();
			Color topEdge = SystemColor.controlHighlight.brighter();
			int width = size.width - 1;
			int height = size.height - 1;

			g.setColor(topEdge);
			g.drawLine(0, 0, 0, height + 1);
			g.setColor(SystemColor.controlHighlight);
			g.drawLine(1, 0, 1, height);

			g.setColor(SystemColor.controlShadow);
			g.drawLine(2, height - 1, width, height - 1);
			g.drawLine(width - 1, 0, width - 1, height - 1);

			g.setColor(Color.black);
			g.drawLine(1, height, width + 1, height);
			g.drawLine(width, 0, width, height);
		}


		public void show(Component comp) {
			layout.show(this, comp.getName());
		}
	}
}

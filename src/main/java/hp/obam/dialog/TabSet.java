package hp.obam.dialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseListener;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Set of Tab components
 */
public class TabSet extends Panel {

	static final int GROWTH = 2;
	static final int SHADOW = 2;

	private Tab activeTab;
	private Image offScreenImage;
	private Dimension offScreenSize;

	private Vector listeners = new Vector(1, 2);
	private Vector tabs = new Vector(4, 4);
	private MouseListener adapter = new TabMouseAdapter(this);


	/**
	 * Make the given Tab active and cause an event to be sent with userInitiated set to false.
	 *
	 * @param   tab     The Tab to make active
	 */
	public void setActiveTab(Tab tab) {
		setActiveTab(tab, false);
	}


	/**
	 * Make the given Tab active and cause an event to be sent with userInitiated set to the given value.
	 *
	 * @param   tab     The Tab to make active
	 * @param   userInitiated  Did the user cause this set action by clicking the tab?
	 */
	public void setActiveTab(Tab tab, boolean userInitiated) {
		if (activeTab != tab) {
			activeTab = tab;
			invalidate();
			validate();

			// notify listeners that the active tab has changed
			TabSetListener[] handlers;

			synchronized (listeners) {
				handlers = new TabSetListener[listeners.size()];
				listeners.copyInto(handlers);
			}

			TabSetEvent evt = new TabSetEvent(this, activeTab, userInitiated);

			for (int i = 0; i < handlers.length; i++) {
				handlers[i].onTabSetEvent(evt);
			}
		}
	}


	/**
	 * Return the active Tab or null if no active Tab.
	 *
	 * @return  The active Tab or null if no active Tab
	 */
	public Tab getActiveTab() {
		return activeTab;
	}


	/**
	 * Return the label of the active tab.
	 *
	 * @return  The label of the active tab
	 */
	public String getActiveTabLabel() {
		return activeTab.getLabel();
	}


	/**
	 * Make the tab containing the given Component active.
	 *
	 * @param   comp    The Component of the Tab to make active
	 */
	public void setActiveComponent(Component comp) {
		int size = tabs.size();

		for (int i = 0; i < size; i++) {
			Tab tab = (Tab) tabs.elementAt(i);

			if (tab.getComponent() == comp) {
				setActiveTab(tab);
				break;
			}
		}
	}


	/**
	 * Return the Component stored in the active Tab or null of no active Tab.
	 *
	 * @return  Component of the active Tab
	 */
	public Component getActiveComponent() {
		Component comp = null;

		if (activeTab != null) {
			comp = activeTab.getComponent();
		}
		return comp;
	}


	/**
     * Returns an array of all of the tabs in the <code>TabSet</code>.
	 *
     * @return    all of the tabs in this <code>TabSet.</code>
	 */
	public Tab[] getTabs() {
		Tab[] tabArray;

		synchronized (tabs) {
			tabArray = new Tab[tabs.size()];
			tabs.copyInto(tabArray);
		}
		return tabArray;
	}


	/**
	 * Add a TabSetListener to this TabSet.  Listeners will be notified of a new
	 * active tab.
	 *
	 * @param	listener		The listener to add
	 */
	public void addTabSetListener(TabSetListener listener) {
		listeners.addElement(listener);
	}


	/**
	 * Remove a TabSetListener from this TabSet.
	 *
	 * @param	listener		The listener to remove
	 */
	public void removeTabSetListener(TabSetListener listener) {
		listeners.removeElement(listener);
	}


	/**
	 * Override update() to do double - buffering.
	 *
	 * @param    g    The graphics object to update
	 */
	public void update(Graphics g) {
		Graphics og = null;
		Dimension d = getSize();

		if (offScreenImage == null ||
				offScreenSize.width != d.width ||
				offScreenSize.height != d.height) {

			offScreenImage = createImage(d.width, d.height);
			offScreenSize = d;
		}

		try {
			og = offScreenImage.getGraphics();
			og.setColor(getBackground());
			og.fillRect(0, 0, d.width, d.height);
			og.setFont(getFont());
			og.setColor(getForeground());

			// set the clipping area
			Rectangle clip = g.getClipBounds();

			if (clip != null) {
				og.setClip(clip.x, clip.y, clip.width, clip.height);
			}

			paint(og);
			g.drawImage(offScreenImage, 0, 0, this);
		}
		finally {
			if (og != null) {
				og.dispose();
			}
		}
	}


	/**
	 * This is overriden to paint the tabs.  The active tab is rendered
	 * in bold and all others use the currently set font.
	 *
	 * @param    g    The graphics object on which to paint
	 */
	public void paint(Graphics g) {

		if (!isShowing()) {
			return;
		}

		// Get visible rectangle
		Component comps[] = getComponents();
		Rectangle clip = g.getClipBounds();
		Font default_font = g.getFont();
		Dimension d = getSize();
		Rectangle active_tab_bounds = null;
		int bottom = 0;

		for (int i = comps.length - 1; i >= 0; i--) {
			Component comp = comps[i];

			// make sure it is not null and a Tab
			if (comp != null && comp instanceof Tab && comp.isVisible()) {
				Rectangle bounds = comp.getBounds();

				// make sure we have updated the bottom if need be
				bottom = Math.max(bounds.y + bounds.height, bottom);

				// if the component is within our clipping area, then update it
				if (clip == null || bounds.intersects(clip)) {

					// paint the tab through its own graphics copy
					Graphics g2 = g.create(bounds.x, bounds.y,
							bounds.width, bounds.height);
					Rectangle visible = new Rectangle(0, 0, bounds.width, bounds.height);

					if (i > 0 && comps[i - 1] == activeTab) {
						// if the previous comp is active, then it is shorter by GROWTH pixels
						visible.x += GROWTH;
						visible.width -= GROWTH;
					}

					if (i + 1 < comps.length && comps[i + 1] == activeTab) {
						// if the next comp is active, then it is shorter by GROWTH pixels
						visible.width -= GROWTH;
					}

					g2.setClip(visible.x, visible.y, visible.width, visible.height);

					if (comp == activeTab) {
						// active tab, rendered in bold
						g2.setFont(new Font(default_font.getName(),
								Font.BOLD, default_font.getSize()));
						// save this bold Tab's bounds
						active_tab_bounds = comp.getBounds();

					} else {
						g2.setFont(default_font);
					}

					try {
						comp.paint(g2);
					}
					finally {
						g2.dispose();
					}
				}
			}
		}

		if (active_tab_bounds == null) {
			active_tab_bounds = new Rectangle(0, 0, 0, 0);
		}

		// now draw the border around the active tab
		Color color = SystemColor.controlHighlight.brighter();
		int y = bottom - 2;

		g.setColor(color);
		g.drawLine(0, y, 0, d.height - 1);
		g.drawLine(0, y + 1, 0, y + 1);

		g.setColor(SystemColor.controlHighlight);
		g.drawLine(1, y + 1, 1, d.height - 1);

		g.setColor(color);
		g.drawLine(0, y, active_tab_bounds.x, y);

		g.setColor(SystemColor.controlHighlight);
		g.drawLine(1, y + 1, active_tab_bounds.x + 1, y + 1);

		int right = active_tab_bounds.x + active_tab_bounds.width;
		int extra_y = y;

		// if the bold tab does not end at the far right, draw the remaining tab border
		if (right < d.width - 1) {
			g.setColor(color);
			g.drawLine(right, y, d.width - 1, y);

			g.setColor(SystemColor.controlHighlight);
			g.drawLine(right - 1, y + 1, d.width - 1, y + 1);

			extra_y++;
		}

		g.setColor(SystemColor.controlShadow);
		g.drawLine(d.width - 2, extra_y, d.width - 2, d.height);

		g.setColor(Color.black);
		g.drawLine(d.width - 1, y, d.width - 1, d.height);
	}


	/**
	 * This does the actual positioning of the tabs.
	 */
	public void doLayout() {
		int x = 2;
		int y = 2;
		Insets insets = getInsets();
		Component comps[] = getComponents();

		for (int i = 0; i < comps.length; i++) {
			Component comp = comps[i];

			if (comp.isVisible()) {
				Dimension d = comp.getPreferredSize();

				if (comp == activeTab) {
					comp.setBounds(x - 2, y - 2, d.width + 4, d.height + 4);

				} else {
					comp.setBounds(x, y, d.width, d.height);
				}
				x += d.width;
			}
		}
	}


	/**
	 *    This is called by AWT/Swing when the preferred size of this component is needed.
	 *
	 * @return   The preferred size of this component
	 */
	public Dimension getPreferredSize() {
		Dimension size = new Dimension(0, 0);
		Component comps[] = getComponents();

		for (int i = 0; i < comps.length; i++) {
			Component comp = comps[i];

			if (comp.isVisible()) {
				Dimension d = comp.getPreferredSize();

				size.height = Math.max(size.height, d.height);
				size.width += d.width;
			}
		}

		Insets insets = getInsets();

		size.width += insets.left + insets.right + (2 * GROWTH);
		size.height += insets.top + insets.bottom + GROWTH + SHADOW;
		return size;
	}


	/**
	 *    This overrides Container.remove(Component)
	 *
	 * @param    comp    The Component to remove
	 * @see #add(Component)
	 */
	public void remove(Component comp) {
		super.remove(comp);
		tabs.removeElement(comp);

		if (activeTab == comp) {
			try {
				// make first tab active
				setActiveTab((Tab) tabs.firstElement());
			} catch (NoSuchElementException e) {
				// if no more Tabs, null out active tab
				setActiveTab(null);
			}
		}
	}


    /**
     * Overrides <code>Container.addImpl(Component, Object, int)</code>.
     * This method is used by the other add methods and can be overridden by subclasses for a more global bottleneck.
     */
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);

		if (comp instanceof Tab) {
			tabs.addElement(comp);
			comp.addMouseListener(adapter);

			// make it active the first time
			if (activeTab == null) {
				activeTab = (Tab) comp;
			}
		}
	}
}

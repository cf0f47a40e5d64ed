package hp.obam.browser;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionListener;

/**
 * This interface is implemented by BrowserMenuItem and BrowserMenu.
 * 
 */
public interface BrowserMenuComponent
    extends Cloneable, SelectedListListener
{
    /** Make a copy including the action listeners but not the menufield. */
    Object clone ()
        throws CloneNotSupportedException;

    /**
     * Make the quick access clone of this item.
     */
    BrowserMenuComponent quickAccessClone ()
        throws CloneNotSupportedException;

    /** Add an action listener. */
    void addActionListener (ActionListener listener);

    /** Subtract an action listener. */
    void removeActionListener (ActionListener listener);

    /** Fire an action event to each listener that is listening. */
    void fireActionPerformed ();

    /** Set the label of the menu item. */
    void setLabel (String value);

    /** Get the label of the menu item. */
    String getLabel ();

    /** Set the enabled. */
    void setEnabled (boolean value);

    /** Set the help text. */
    void setHelp (String value);

    /** Get the help text. */
    String getHelp ();

    /** Assign the refreshing field. */
    void setRefreshEnabled (boolean value);

    /** Return value indicating refreshing. */
    boolean isRefreshEnabled ();

    /** True if a menu item is multi-select, false if single select. */
    void setMultiSelect (boolean value);

    /** True if a menu item is multi-select, false if single select. */
    boolean isMultiSelect ();

    /** Assign the flag indicating if menu is quickaccess. */
    void setQuickAccess (boolean value);

    /** Return value indicating quickaccess. */
    boolean isQuickAccess ();

    /** Set the visibility. */
    void setVisible (boolean value);

    /** Get the visibility. */
    boolean isVisible ();

    /** Set the selected. */
    void setSelected (boolean value);

    /** Get the selected. */
    boolean isSelected ();

    /** Set the defaultaction field. */
    void setDefaultAction (boolean value);

    /** Return the defaultaction field. */
    boolean isDefaultAction ();

    /** Assign the flag indicating if item should be in toolbar. */
    void setToolBarItem (boolean value);

    /** Return value indicating if item is in toolbar. */
    public boolean isToolBarItem ();

    /** Return the toolbar component. */
    Component getToolBarComponent ();

    /** Set the image for this component in the toolbar. */
    void setToolBarImage (Image value);

    /** Get the image for this component in the toolbar. */
    Image getToolBarImage ();

    /** Set the visible criteria. */
    void setVisibleCriteria (ActionType [] value);

    /** Return the visible criteria. */
    ActionType [] getVisibleCriteria ();

    /** Set the enabled criteria. */
    void setEnabledCriteria (ActionType [] value);

    /** Return the enabled criteria. */
    ActionType [] getEnabledCriteria ();

    /** Find the MenuItem with the given name; return null if not found. */
    BrowserMenuComponent findMenuItem (String name);

    /**
     * Set the container of the item.  Also tell the item where it is positioned
     * within the container.
     */
    void setContainer (BrowserMenuComponentContainer value, int index);

    /** Get the container of this item. */
    BrowserMenuComponentContainer getContainer ();

    /**
     * Set the selected list for this menu component.  Any interested components
     * are to put a SelectedListListener on the selected list.
     */
    void setSelectedList (SelectedList value);
} // interface BrowserMenuComponent

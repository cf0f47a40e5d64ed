/*
 * Keeps the toolbar's tools in the same order as their menu items. A new tool goes just before the
 * toolbar component of the next visible toolbar item in menu order, or before the menu bar's
 * toolbar separator when no such item follows. Insert and delete both invalidate the toolbar and
 * then ask the browser to validate later.
 */
package hp.obam.browser;

import COM.zenvenix.ui.containers.NdToolbar;

import java.awt.Component;

public class BrowserToolBar extends NdToolbar
{
    Browser		browser;

    public BrowserToolBar(Browser browser)
    {
	super();

	this.browser = browser;
    }

    public void insertTool(BrowserMenuComponent menuComponent, int groupIndex, int menuComponentIndex)
    {
	int		position;
	// The menu component's container is cast to BrowserMenuItemGroup and its parent to
	// BrowserMenuTop; any other structure throws ClassCastException.
	BrowserMenuTop	menuBar = (BrowserMenuTop) ((BrowserMenuItemGroup) menuComponent.getContainer()).getParent();

	position = findNextTool(menuBar, groupIndex, menuComponentIndex + 1);

	// When find returns -1, AWT's add appends the tool at the end.
	add(menuComponent.getToolBarComponent(), position);

	invalidate();
	browser.validateLater();
    }

    public void deleteTool(BrowserMenuComponent menuComponent, int groupIndex, int menuComponentIndex)
    {
	remove(menuComponent.getToolBarComponent());

	invalidate();
	browser.validateLater();
    }

    private int find(Component component)
    {
	int		i;
	Component	c[];

	if(component.getParent() != this)
	    return -1;

	c = getComponents();
	for(i = 0; i < c.length; ++i)
	    if(c[i] == component)
		return i;
	return -1;
    }

    private int findNextTool(BrowserMenuTop menuBar, int startingGroupIndex, int startingMenuComponentIndex)
    {
	int			i;
	int			j;
	BrowserMenuItemGroup	menuGroups[];
	BrowserMenuItemGroup	menuGroup;
	BrowserMenuComponent	menuComponents[];
	BrowserMenuComponent	menuComponent;

	menuGroups = menuBar.getMenuItemGroups();
	for(i = startingGroupIndex; i < menuGroups.length; ++i)
	{
	    if((menuGroup = menuGroups[i]) != null)
	    {
		menuComponents = menuGroup.getMenuComponents();
		for(j = (i == startingGroupIndex)? startingMenuComponentIndex: 0; j < menuComponents.length; ++j)
		    if((menuComponent = menuComponents[j]).isVisible() &&
		       menuComponent.isToolBarItem())
			return find(menuComponent.getToolBarComponent());
	    }
	}
	return find(menuBar.getToolBarSeparator());
    }
}

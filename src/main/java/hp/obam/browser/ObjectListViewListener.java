package hp.obam.browser;

import java.util.EventListener;

/**
 * Classes implementing this interface will receive notification of interaction
 * of an objectsView object with the user.  These events include drag and drops,
 * selections, and operations events which the browser might like to process and
 * decide how it feels about the functionality requested.
 */
public interface ObjectListViewListener extends EventListener
{/*-----------------------------------------------------------------------------+
   | Behavior                                                                     |
   +-----------------------------------------------------------------------------*/

   /** This method will respond to an ObjectListView Event */

   public void objectListViewUserEvent(ObjectListViewEvent event);
}

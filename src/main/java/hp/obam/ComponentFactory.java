/*
 * Single-method factory contract: given the application context, a parent Obaptor, a component
 * definition and an info holder, an implementation builds and returns a new Obaptor or throws
 * ObaptorException.
 */
package hp.obam;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

public interface ComponentFactory {
    public Obaptor createComponent(
                            AppContext theAppContext,
                            Obaptor theParent,
                            ComponentDef theDef,
                            InfoHolder theInfo)
            throws ObaptorException;
}

/*
 * Stand-in for an ObAM application (a separate program, normally on a
 * server, that cannot be had here): one part of it. The application is
 * assembled from parts; each adds its task dialogs, its object browsers
 * and the callback objects of the component types it serves, and answers
 * the user's actions on its own dialogs.
 */
package obamapp;

import hp.obam.network.AppContextUIPackage.ComponentDef;

import java.rmi.Remote;
import java.util.Map;

public abstract class Part {
    protected final Application app;

    protected Part(Application app) {
        this.app = app;
    }

    /** The task dialogs this part defines. */
    public ComponentDef[] dialogs() {
        return new ComponentDef[0];
    }

    /** The object browsers this part defines. */
    public ComponentDef[] browsers() {
        return new ComponentDef[0];
    }

    /**
     * Puts the callback object of each component type this part serves
     * under its type (OBAM_*_TYPE.value); the application exports and binds them.
     */
    public void bind(Map<Integer, Remote> callbacks) {
    }

    /**
     * Answers a user action on one of this part's dialogs: 0 accepts it,
     * other values as the callback interface says (an OK callback keeps
     * its dialog open on a negative value, a field callback refuses on non-zero).
     */
    public int callback(Event e) throws Exception {
        return 0;
    }
}

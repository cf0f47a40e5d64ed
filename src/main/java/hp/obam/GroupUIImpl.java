package hp.obam;

import hp.obam.dialog.Group;
import hp.obam.network.ExceptionContainer;

/**
 * UI delegate (server side) for groups. A Switchable has no label:
 * setting it is ignored and getting it returns an empty string.
 */
public class GroupUIImpl
    extends SelectorUIImpl {

    /**
     * @param id The Group instance id
     * @param label The new label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        try {
            Object c = lookup(id);
            if (c instanceof Group) {
                ((Group)c).setLabel(label);
            }
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Retrieve the current label.
     *
     * @param id The Group instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        try {
            Object c = lookup(id);
            String label = null;
            if (c instanceof Group) {
                label = ((Group)c).getLabel();
            }
            return (label != null) ? label : "";
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }
}

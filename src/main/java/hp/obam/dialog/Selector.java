package hp.obam.dialog;

import java.awt.Component;
import java.awt.Point;

/*
    This interface specifies the methods needed to provide
    generic functions.
*/
public interface Selector {

    /**********************************************
    * Constants
    **********************************************/

    // List buttons (Enter Field variables with row #)
    int SPLAT = -1;

    /**********************************************
    * Basic state manipulation
    **********************************************/

    // All selectors implement mechanisms to allow their state
    // to be reset, tested against, and validated.
    public void setReset(boolean reset);
    public boolean getReset();
    public void reset();

    // All objects implement a mechanism for determining whether their
    // fields are valid and fully validated. They also know whether the
    // user has changed any of their selectable fields.
    // The presence of valid data depends on the state of the optional field.
    public void setOptional(boolean optional);
    public boolean isOptional();
    public void setModified(boolean modified);
    public boolean isModified();
    public void setValid(boolean valid);
    public boolean isValidated();

    /********************************************
    * Field validation
    ********************************************/

    /* Field validation.
       - Returns null if validation is success
       - Returns this if failed validation
    */
    public Component doFieldValidation();

    // If object knows it is invalid, it simply returns it. If
    // it does not know, it invokes its listeners to decide whether
    // it is valid.
    public Component slowValidate(Component c);

    /*******************************************
    * Event listeners
    *******************************************/

    // Add and remove listeners
    public void addSelectorListener(SelectorListener l);
    public void removeSelectorListener(SelectorListener l);

    /*****************************************
    * Helpers
    *****************************************/

    // Help message for this selector
    public String getHelp();
    public void setHelp(String help);

    // Return the estimated vertical position of the baseline
    // of the selectable component, relative to the top of the
    // component.
    public Point getBaseline();

}

package hp.obam;

import hp.obam.dialog.ImageStaticText;
import hp.obam.dialog.StaticText;
import hp.obam.network.ExceptionContainer;

/**
 * Implements the functionality behind the StaticText UIServer class.
 */
public class StaticTextUIImpl extends SelectorUIImpl
{

    /**
     * Sets the label of a StaticText
     *
     * @param slot - the slot identifier
     * @param label - the new label
     */
    public void setLabel (int slot, String label) throws ExceptionContainer
    {
        try {
            ((StaticText)super.lookup(slot)).setLabel (label);
        }
        catch (Throwable e) {
            throw new ExceptionContainer (ObamDataHelper.getBytes(e));
        }
    }


    /**
     * Returns the label of a StaticText
     *
     * @param slot - the slot identifier
     *
     * @return the current label
     */
    public String getLabel (int slot) throws ExceptionContainer
    {
        try {
            return ((StaticText)super.lookup(slot)).getLabel();
        }
        catch (Throwable e) {
            throw new ExceptionContainer (ObamDataHelper.getBytes(e));
        }
    }

    /**
     * Sets the image path of a StaticText
     * 
     * @param slot - the slot identifier
     * @param pathname - path of the image file
     */ 
    public void setImage (int slot, String pathname) throws ExceptionContainer
    {
        try {
            StaticText st = (StaticText) super.lookup(slot);
            
            if (st instanceof ImageStaticText == false)
                return;

            ((ImageStaticText) st).setImage (pathname);
            ((ImageStaticText) st).repaint ();
        }
        catch (Throwable e) {
            throw new ExceptionContainer (ObamDataHelper.getBytes(e));
        }
    }
}

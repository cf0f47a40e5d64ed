package hp.obam;

import hp.obam.dialog.Selector;
import hp.obam.network.UIException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Window;

/**
 * <p>Title: SelectorUIImpl</p>
 * <p>Description: This class is the server implementation of the Selector UI
 * interface.</p>
 */
public class SelectorUIImpl extends UIServerImpl
{
  public SelectorUIImpl()
  {
  }

 /**
  * Sets the current selector's reset property.
  *
  * @param id             Selector id.
  * @param reset          Selector reset property.
  * @throws UIException   If anything went wrong.
  */
  public void setReset (int id, boolean reset)
      throws UIException
  {
    ((Selector) lookup(id)).setReset(reset);
  }

 /**
  * Gets the current selector's reset property.
  *
  * @param id             Selector id.
  * @return Current selector reset property.
  * @throws UIException   If anything went wrong.
  */
  public boolean getReset (int id)
      throws UIException
  {
    return ((Selector) lookup(id)).getReset();
  }

 /**
  * Resets the Selector.
  *
  * @param  id                     Selector id.
  * @throws UIException   If anything went wrong.
  */
  public void reset (int id)
      throws UIException
  {
    ((Selector) lookup(id)).reset();
  }

 /**
  * Sets the Selector's optional property.
  *
  * @param id             Selector id.
  * @param optional       Optional property.
  * @throws UIException   If anything went wrong.
  */
  public void setOptional (int id, boolean optional)
      throws UIException
  {
    ((Selector) lookup(id)).setOptional(optional);
  }

 /**
  * Gets the Selector's optional property.  True=optional.
  *
  * @param id             Selector id.
  * @return Optional property.
  * @throws UIException   If anything went wrong.
  */
  public boolean isOptional (int id)
      throws UIException
  {
    return ((Selector) lookup(id)).isOptional();
  }

 /**
  * Sets the modified flag for this Selector.
  *
  * @param  id      Selector id.
  * @param modified Modified value for this selector.
  * @throws UIException   If anything went wrong.
  */
  public void setModified (int id, boolean modified)
      throws UIException
  {
    ((Selector) lookup(id)).setModified(modified);
  }

 /**
  * Gets the modified flag for this Selector.
  *
  * @param  id                     Selector id.
  * @return Modified value of this selector.
  * @throws UIException   If anything went wrong.
  */
  public boolean isModified (int id)
      throws UIException
  {
    return ((Selector) lookup(id)).isModified();
  }

 /**
  * Sets the validated property.  True indicates the Selector has valid data.
  *
  * @param id             Selector id.
  * @param isValidated    Validated value of the selector.
  * @throws UIException   If anything went wrong.
  */
  public void setValid (int id, boolean isValidated)
      throws UIException
  {
    ((Selector) lookup(id)).setValid(isValidated);
  }

 /**
  * Gets the validation state.  True indicates the Selector has valid data.
  *
  * @param id             Selector id.
  * @return Validated value of the selector.
  * @throws UIException   If anything went wrong.
  */
  public boolean isValidated (int id)
      throws UIException
  {
    return ((Selector) lookup(id)).isValidated();
  }

 /**
  * Sets the visible property.  True indicates the Selector is visible.
  *
  * @param id             Selector id.
  * @param isVisible      Visible property of the selector.
  * @throws UIException   If anything went wrong.
  */
  public void setVisible (int id, boolean isVisible)
      throws UIException
  {
    ((Component) lookup(id)).setVisible(isVisible);
  }

 /**
  * Gets the visible state.  True indicates the Selector is showing.
  *
  * @param id             Selector id.
  * @return Visible property of the selector.
  * @throws UIException   If anything went wrong.
  */
  public boolean isVisible (int id)
      throws UIException
  {
    return ((Component) lookup(id)).isShowing();
  }

 /**
  * Sets the dim property of the Selector.  True indicates the Selector is not
  * modifiable.
  *
  * @param id             Selector id.
  * @param isDim          Dim property of the selector.
  * @throws UIException   If anything went wrong.
  */
  public void setDim (int id, boolean isDim)
      throws UIException
  {
    ((Component) lookup(id)).setEnabled(!isDim);
  }

 /**
  * Gets the dim state.  True indicates the Selector is not modifiable.
  *
  * @param id             Selector id.
  * @return Dim property of the selector.
  * @throws UIException   If anything went wrong.
  */
  public boolean isDim (int id)
      throws UIException
  {
    if (((Component) lookup(id)).isEnabled()) {
      return false;
    }
    else {
      return true;
    }
  }

 /**
  * Set the height of the component in points or lines.
  *
  * @param id             Selector id.
  * @param height         Height of the selector.
  * @param inLines        Lines or points flag.
  * @throws UIException   If anything went wrong.
  */
  public void setHeight (int id, int height, boolean inLines)
      throws UIException
  {
    Component comp = (Component) lookup(id);
    Dimension d = comp.getSize();

    if (inLines == false) {
      d.height = height;
    }
    else {
      FontMetrics fm = comp.getFontMetrics(comp.getFont());

      d.height = height * (fm.getMaxAscent() + fm.getMaxDescent());
    }
    comp.setSize(d);
  }

 /**
  * Get the height of the component in points or lines.
  *
  * @param id             Selector id.
  * @param inLines        Lines or points flag.
  * @throws UIException   If anything went wrong.
  */
  public int getHeight (int id, boolean inLines)
      throws UIException
  {
    Component comp = (Component) lookup(id);
    Dimension d = comp.getSize();
    int retval;

    if (inLines == false) {
      retval = d.height;
    }
    else {
      FontMetrics fm = comp.getFontMetrics(comp.getFont());

      retval = d.height / (fm.getMaxAscent() + fm.getMaxDescent());
    }
    return retval;
  }

 /**
  * Gives the selector field the focus, enabling its enclosing window first.
  */
  public void setFocus (int id)
      throws UIException
  {
    Component comp = (Component) lookup(id);

    Component anc=comp;
    while (anc != null && !(anc instanceof Window))
      anc = anc.getParent();

    if (anc != null)
      anc.setEnabled(true);

    comp.requestFocus();

  }

}

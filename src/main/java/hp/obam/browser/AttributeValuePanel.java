package hp.obam.browser;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class AttributeValuePanel
   extends Panel
{

  /**
   *  Constructor
   */
  public AttributeValuePanel()
  { setLayout(new GridLayout(0,2)); }



  /**
   *  Add a name-value pair to this panel.  The components are
   *  positioned in a two column grid: name on the left, value
   *  on the right.
   *
   *  @param attrName  the name component (left column)
   *  @param attrValue  the value component (right column)
   */
  public void addPair(Label attrName, Label attrValue)
  {
    add(attrName);
    add(attrValue);
  }

}

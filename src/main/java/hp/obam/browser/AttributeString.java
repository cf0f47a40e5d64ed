/*
 * Reads and writes an attribute's value on an ObjectNode as text, using the data slot picked by
 * the inherited dataIndex. The constructors only pass their arguments on to Attribute.
 */
package hp.obam.browser;

public class AttributeString extends Attribute
{
  // constructors


  public AttributeString(String name)
  { super(name); }



  public AttributeString(String name, String label)
  { super(name, label); }



  public AttributeString(String name, String label,
                         int width, int height,
                         int alignment)
  { super(name, label, width, height, alignment); }



  public AttributeString(String name, String label,
                         int width, int height, int align,
                         boolean editable, boolean operator)
  {
    super(name, label, width, height, align, editable, operator);
  }



  /**
   * Any stored object is turned into text through toString, so a null in that slot throws
   * NullPointerException.
   */
  public String fetchDataString(ObjectNode treeNode)
     { return treeNode.getData(dataIndex).toString(); }



  /**
   * Writes into the same slot that fetchDataString reads.
   */
  public void storeData(ObjectNode treeNode,
                        String data)
     { treeNode.setData(dataIndex, data); }

}

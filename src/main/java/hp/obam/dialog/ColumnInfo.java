package hp.obam.dialog;

/**
 * Column information.
 */
public class ColumnInfo {
  public static final int LEFT = 0;
  public static final int RIGHT = 1;
  public static final int CENTER = 2;

  private static int counter=0;
  
  private String	name;
  private String	label;
  private int     justify;
  private int     charWidth;
  private int     pixelWidth;
  private boolean pointer;
  private boolean priv;

  /**
   * Default constructor.
   */
  public ColumnInfo() {
	  this("column"+(counter++),"");
  }
  
  /**
   * Constructor.
   * @param name the name
   */
  public ColumnInfo(String name) {
	  this(name,"");
  }
  
  /**
   * Constructor.
   * @param name the name
   * @param label the label
   */
  public ColumnInfo(String name, String label) {
    justify=LEFT;
    charWidth=-1;
    pixelWidth=-1;
    pointer=false;
    priv=false;

    this.name = name;
    this.label = label;
  }

  /**
   * Set the label.
   * @param label the label
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Get the label.
   * @return the label
   */
  public String getLabel() {
    return label;
  }

  /**
   * Set the name.
   * @param name the name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Get the name.
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Set whether the column is a pointer column.
   * @param pointer true if a pointer column
   */
  public void setPointer(boolean pointer) {
    this.pointer = pointer;
  }

  /**
   * Get whether the column is a pointer column.
   * @return true if a pointer column
   */
  public boolean getPointer() {
    return pointer;
  }

  /**
   * Set whether the column is a private variable.
   * @param priv true if private
   */
  public void setPrivate(boolean priv) {
    this.priv = priv;
  }

  /**
   * Get whether the column is a private variable.
   * @return true if private
   */
  public boolean getPrivate() {
    return priv;
  }

  /**
   * Set custom justification for this column.
   * @param justify the justification
   */
  public void setJustify(int justify) {
    this.justify = justify;
  }

  /**
   * Get custom justification for this column.
   * @return the justification
   */
  public int getJustify() {
    return justify;
  }

  /**
   * Set custom width override for this column.
   * @param charWidth the width in characters
   */
  public void setWidth(int charWidth) {
    this.charWidth = charWidth;
  }

  /**
   * Get custom width override for this column.
   * @return the width in characters
   */
  public int getWidth() {
    return charWidth;
  }

  /**
   * Set the pixel width.
   * @param pixelWidth the pixel width
   */
  public void setPixelWidth(int pixelWidth) {
    this.pixelWidth = pixelWidth;
  }

  /**
   * Get the pixel width.
   * @return the pixel width
   */
  public int getPixelWidth() {
    return pixelWidth;
  }
}  //ColumnInfo

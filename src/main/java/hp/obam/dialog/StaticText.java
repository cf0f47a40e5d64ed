package hp.obam.dialog;

//
// This interface represents non-editable text that might appear in
// dialogs.  Such text largely serves a decorative or informative
// function.
//
public interface StaticText extends Selector {

  // Get/Set the text's width, measured in characters.  This
  // is used for layout.  The actual width might be determined
  // by the text itself.
  public void setLayoutWidth(int width);
  public int getLayoutWidth();

  // Get/Set the text's height.  This is used for layout.
  public void setLayoutHeight(int height);
  public int getLayoutHeight();

  // Get/Set the text of the field.
  public void setText(String text);
  public String getText();

  // Get/Set the label for the field.  This is the same thing
  // as getText and setText.
  public void setLabel(String label);
  public String getLabel();

  // Get/Set the text alignment.
  public void setAlignment(int alignment);
  public int getAlignment();

  }

package hp.obam.browser;

public
interface BaselineComponent
{
  /*
     Lets a component report the baseline of its text, i.e. where text
     would be positioned, so the Browser can align images and text.
  */
  public java.awt.Point getBaseline();

}  // End BaselineComponent.Java

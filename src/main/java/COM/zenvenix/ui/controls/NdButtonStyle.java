package COM.zenvenix.ui.controls;

public class NdButtonStyle extends NdControlStyle {

    public int borderWidth;

    public int imagePlacement;

    public int bevelWidth;

    public int toggleMode;

    public int leftMargin;

    public int rightMargin;

    public int topMargin;

    public int bottomMargin;

    public boolean showFocus;
}

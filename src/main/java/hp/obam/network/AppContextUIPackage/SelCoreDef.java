package hp.obam.network.AppContextUIPackage;

/**
 * This data type defines the part of the specification that is common
 * to the description of all types of elements.
 *
 * <BR>
 * label - Contains a label that is displayed in front of the element.
 * <BR>
 * help - Contains a help field that is displayed when the mouse is dragged
 *        over the element
 * <BR>
 * width - Defines the width of the element (measured in a relative font width).
 * <BR>
 * height - Defines the height of the element (measured in a relative font height).
 * <BR>
 * indent - Defines an indent for the element.
 * <BR>
 * visible - Indicates whether the element should be visible.
 * <BR>
 * dim - Indicates whether the element should be
 *       shown in inverted colors (e.g. black on white instead of white on black).
 * <BR>
 * optional - Defines whether the associated field is optional in a Details form.
 * <BR>
 * reset - Defines whether the associated item needs an update in
 *         the Details form area, when the underlying data has changed.
 * <BR>
 * horizResize - Indicates whether the GUI element is horizontally resizable.
 * <BR>
 * vertResize - Indicates whether the GUI element is vertically resizable.
 * <BR>
 * tight - If TRUE, ObjectSpace refrains from inserting a spacer between two
 *         consecutive elements. For example, a label with an input field
 *         directly preceding another, ignores the height settings,
 *         but preserves the widths.
 *
 */
public final class SelCoreDef
    implements java.io.Serializable
{
    public java.lang.String label;

    public java.lang.String help;

    public int width;

    public int height;

    public int indent;

    public boolean visible;

    public boolean dim;

    public boolean optional;

    public boolean reset;

    public boolean horizResize;

    public boolean vertResize;

    public boolean tight;


    public SelCoreDef ()
    {
    }

    public SelCoreDef
        (
            java.lang.String label,
            java.lang.String help,
            int width,
            int height,
            int indent,
            boolean visible,
            boolean dim,
            boolean optional,
            boolean reset,
            boolean horizResize,
            boolean vertResize,
            boolean tight
        )
    {
        this.label = label;
        this.help = help;
        this.width = width;
        this.height = height;
        this.indent = indent;
        this.visible = visible;
        this.dim = dim;
        this.optional = optional;
        this.reset = reset;
        this.horizResize = horizResize;
        this.vertResize = vertResize;
        this.tight = tight;
    }

}

package hp.obam.network.AppContextUIPackage;

/**
 * The push button is the GUI's typical example for an active element,
 * given that the CallbackDef actually
 * resides on the button, while the
 * SelCoreDef only contains information relevant for the label.
 *
 * <BR>
 * core - The core data.
 * <BR>
 * terminalOnly - Defines whether this obam_PushButtonDef is active just in command line mode,
 * but not in an X11 or windows environment.
 * This is particularly interesting as some callbacks are only active at the command line.
 * <BR>
 * image - Defines the file name of an image file.
 * <BR>
 * imgPos - Describes at which position of the push button the image is to be located relative to the label.
 * <BR>
 * step - Indicates whether the push button performs a single step only.
 *
 * @see CallbackDef
 * @see SelCoreDef
 */
public final class PushButtonDef
    implements java.io.Serializable
{
    public hp.obam.network.AppContextUIPackage.SelCoreDef core;

    public boolean terminalOnly;

    public java.lang.String image;

    public hp.obam.network.AppContextUIPackage.ImagePos imgPos;

    public boolean step;


    public PushButtonDef ()
    {
    }

    public PushButtonDef
        (
            hp.obam.network.AppContextUIPackage.SelCoreDef core,
            boolean terminalOnly,
            java.lang.String image,
            hp.obam.network.AppContextUIPackage.ImagePos imgPos,
            boolean step
        )
    {
        this.core = core;
        this.terminalOnly = terminalOnly;
        this.image = image;
        this.imgPos = imgPos;
        this.step = step;
    }

}

package hp.obam.network.AppContextUIPackage;

/**
 * Static text fields are used to present mere information to the user.
 *
 * <BR>
 * core - The SelCoreDef given here is mandatory for the creation of the static text field.
 * <BR>
 * image - Defines the file name of an image file.
 * <BR>
 * imgPos - Describes at which position of the static text field the image is to be located relative to the label.
 *
 * @see SelCoreDef
 */
public final class StaticTextDef
    implements java.io.Serializable
{
    public hp.obam.network.AppContextUIPackage.SelCoreDef core;

    public java.lang.String image;

    public hp.obam.network.AppContextUIPackage.ImagePos imgPos;


    public StaticTextDef ()
    {
    }

    public StaticTextDef
        (
            hp.obam.network.AppContextUIPackage.SelCoreDef core,
            java.lang.String image,
            hp.obam.network.AppContextUIPackage.ImagePos imgPos
        )
    {
        this.core = core;
        this.image = image;
        this.imgPos = imgPos;
    }

}

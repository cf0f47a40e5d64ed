package hp.obam.browser;

/**
 * An attribute whose data point at other objects.
 */
public class AttributePointer extends Attribute {
    public AttributePointer(String name) {
        super(name);
    }
}

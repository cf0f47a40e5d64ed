package hp.obam.browser;

/**
 * An attribute whose data are numbers.
 */
public class AttributeInteger extends Attribute {
    public AttributeInteger(String name) {
        super(name);
    }
}

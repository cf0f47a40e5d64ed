package hp.obam.browser;

import hp.obam.ObamException;

public class AttributeNotFoundException extends ObamException {
    public AttributeNotFoundException() {}
    public AttributeNotFoundException(String msg) {super(msg);}
}

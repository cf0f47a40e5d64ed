/*
 * Pairs a reflected Method with optional parameter descriptors and names the feature after the
 * method. The package-private constructor merges two descriptors, taking the method from mdNeg.
 */
package hp.obam;

import java.beans.ParameterDescriptor;
import java.lang.reflect.Method;

public class MethodDescriptor extends FeatureDescriptor {
    private Method method;
    private ParameterDescriptor[] parameterDescriptors;

    public MethodDescriptor(Method method) {
        this.method = method;
        setName(method.getName());
    }

    public MethodDescriptor(Method method, ParameterDescriptor[] parameterDescriptors) {
        this.method = method;
        this.parameterDescriptors = parameterDescriptors;
        setName(method.getName());
    }

    public Method getMethod() {
        return method;
    }

    public ParameterDescriptor[] getParameterDescriptors() {
        return parameterDescriptors;
    }

    MethodDescriptor(MethodDescriptor mdNeg, MethodDescriptor mdPos) {
	super(mdNeg, mdPos);
	method = mdNeg.method;
	parameterDescriptors = mdNeg.parameterDescriptors;
	// The parameter descriptors from mdPos win only when they are non-null, otherwise the ones
	// from mdNeg, which may be null, are kept.
	if (mdPos.parameterDescriptors != null)
	    parameterDescriptors = mdPos.parameterDescriptors;
    }
}

package hp.obam;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.EventObject;

import sunw.demo.encapsulatedEvents.EncapsulatedEvent;
import sunw.demo.encapsulatedEvents.EncapsulatedEventListener;

/**
 * Makes adaptors that deliver the events of a bean to one
 * EncapsulatedEventListener: each call of a listener method is wrapped
 * in an EncapsulatedEvent that names the method.
 */
public class ObaptorAdaptorFactory {

    /**
     * Registers with the bean, for each of the listener interfaces, an
     * adaptor that passes the bean's events to the listener.
     */
    public void addEncapsulatedEventListener(Object bean,
                                             EncapsulatedEventListener listener,
                                             Class[] listenerInterfaces)
        throws IntrospectionException {
        EventSetDescriptor[] eventSets =
            Introspector.getBeanInfo(bean.getClass()).getEventSetDescriptors();

        for (int i = 0; i < listenerInterfaces.length; i++) {
            for (int j = 0; j < eventSets.length; j++) {
                if (eventSets[j].getListenerType() != listenerInterfaces[i])
                    continue;
                Object adaptor = Proxy.newProxyInstance(
                    listenerInterfaces[i].getClassLoader(),
                    new Class[] { listenerInterfaces[i] },
                    new Adaptor(bean, listener));
                try {
                    eventSets[j].getAddListenerMethod().invoke(bean, new Object[] { adaptor });
                } catch (Exception e) {
                    Debug.devError("Couldn't add a " + listenerInterfaces[i].getName() +
                                   " to " + bean.getClass().getName() + ": " + e);
                }
                break;
            }
        }
    }

    /**
     * Listener that wraps each event in an EncapsulatedEvent.
     */
    private static class Adaptor implements InvocationHandler {
        private Object bean;
        private EncapsulatedEventListener listener;

        Adaptor(Object bean, EncapsulatedEventListener listener) {
            this.bean = bean;
            this.listener = listener;
        }

        public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString of the adaptor itself
                if (method.getName().equals("equals"))
                    return Boolean.valueOf(proxy == args[0]);
                if (method.getName().equals("hashCode"))
                    return Integer.valueOf(System.identityHashCode(proxy));
                return "Adaptor for " + bean.getClass().getName();
            }
            EventObject event = null;
            if (args != null && args.length == 1 && args[0] instanceof EventObject)
                event = (EventObject) args[0];
            listener.encapsulatedEvent(new EncapsulatedEvent(bean, event, method.getName()));
            return null;
        }
    }
}

package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Makes the proxies that put an interface over a WebView provider's invocation handler.
 */
public class BoundaryInterfaceReflectionUtil {

    public static Object createProxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}

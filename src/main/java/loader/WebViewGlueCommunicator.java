/*
 * Finds the installed WebView's glue class through the WebView class loader, calls its static
 * factory method, and returns the result as an InvocationHandler.
 */
package loader;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

/** Loads the WebView support-library glue of the installed WebView through reflection. */
public final class WebViewGlueCommunicator {
    public static final String GLUE_CLASS = "org.chromium.support_lib_glue.SupportLibReflectionUtil";

    public static InvocationHandler loadProvider() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        ClassLoader loader = WebView.class.getClassLoader();
        // A missing glue class throws ClassNotFoundException to the caller.
        Class<?> glue = Class.forName(GLUE_CLASS, false, loader);
        return (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}

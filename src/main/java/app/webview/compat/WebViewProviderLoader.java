/*
 * Chooses the WebView provider factory once, when the class is first initialised, and keeps it in
 * `provider`. The glue communicator's handler is wrapped in a boundary-interface proxy inside a
 * kind 1 TaskDispatcher. A missing class switches to FallbackProvider, and other reflection
 * failures become a RuntimeException, which then surfaces as ExceptionInInitializerError.
 */
package app.webview.compat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import loader.WebViewGlueCommunicator;
import boundary.BoundaryInterfaceReflectionUtil;
import load.FallbackProvider;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader
{
    public static final WebViewProviderFactory provider;

    static {
        WebViewProviderFactory selectedProvider;
        try {
            InvocationHandler loadProvider = WebViewGlueCommunicator.loadProvider();
            WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface = (WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflectionUtil.createProxy(WebViewProviderFactoryBoundaryInterface.class, loadProvider);
            selectedProvider = new TaskDispatcher(webViewProviderFactoryBoundaryInterface, 1);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException unused) {
            // No provider class available, use the fallback
            selectedProvider = new FallbackProvider();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        provider = selectedProvider;
    }
}

package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * The downloader under the name boundary.FileDownloader (see downloader.FileDownloader), which
 * also makes the proxies that put an interface over a WebView provider's invocation handler.
 */
public class FileDownloader extends downloader.FileDownloader {

    public static Object createProxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(FileDownloader.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}

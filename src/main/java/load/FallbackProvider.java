package load;

import app.webview.compat.WebViewProviderFactory;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The provider used when the installed WebView offers no support library: it supports nothing. */
public final class FallbackProvider implements WebViewProviderFactory {
    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    @Override
    public String[] getWebViewFeatures() {
        return new String[0];
    }
}

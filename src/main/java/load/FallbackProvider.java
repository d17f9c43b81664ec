package load;

import app.webview.compat.DialogClickListener;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The provider used when the installed WebView offers no support library: it supports nothing. */
public final class FallbackProvider implements DialogClickListener {
    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    @Override
    public String[] getSupportedFeatures2() {
        return new String[0];
    }
}

/*
 * Passes WebView console messages on to the default WebChromeClient handling. In mode 0 it first
 * logs each message's text at error level under the tag CustomClient.
 */
package selnedor;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
    public int mode;

    public ConsoleLogChromeClient(int mode) {
        this.mode = mode;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 0:
                Log.e("CustomClient", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * With no argument the mode is 0, so messages are logged.
     */
    public ConsoleLogChromeClient() {
        this(0);
    }
}

// Stand-in for jsoup's Connection, over the real jsoup: a GET of a web page
// with the browser name it sends.
package requests;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;

import documents.HtmlElement;

public class HtmlRequest {
    private final Connection connection;

    public HtmlRequest(String url) {
        this.connection = Jsoup.connect(url).timeout(30000);
    }

    public HtmlRequest setUserAgent(String userAgent) {
        connection.userAgent(userAgent);
        return this;
    }

    /** The page's text, whatever its type (redirects followed); an error status throws. */
    public String fetchBody() throws IOException {
        return connection.ignoreContentType(true).execute().body();
    }

    public HtmlElement execute() throws IOException {
        return new HtmlElement(connection.get());
    }
}

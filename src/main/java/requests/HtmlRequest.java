package requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import documents.PendingOutcome;

/** A GET request for a web page, with the browser name it sends; execute() reads the page. */
public class HtmlRequest {
    public final String url;
    public String userAgent = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";
    public int statusCode;

    public HtmlRequest(String url) {
        this.url = url;
    }

    public HtmlRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** Fetches the page (redirects followed) and returns its text; an error status throws. */
    public String fetchBody() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("User-Agent", userAgent);
        try {
            statusCode = connection.getResponseCode();
            if (statusCode >= 400) {
                throw new IOException("HTTP " + statusCode + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    public PendingOutcome execute() throws IOException {
        return new PendingOutcome(fetchBody());
    }
}

package fetchers;

import java.io.IOException;

import requests.HtmlRequest;
import results.PendingOutcome;

/** Fetches one page: connect(url).execute() gives its status and text. */
public class PageFetcher {
    public final HtmlRequest request;

    public PageFetcher(String url) {
        this.request = new HtmlRequest(url);
    }

    public static PageFetcher connect(String url) {
        return new PageFetcher(url);
    }

    public PendingOutcome execute() throws IOException {
        String body = request.fetchBody();
        return new PendingOutcome(request.statusCode, body);
    }
}

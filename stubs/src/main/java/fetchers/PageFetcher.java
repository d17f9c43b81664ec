// Stand-in for jsoup's Jsoup.connect(url).execute() under its renamed name, over the real jsoup:
// fetches one page and gives its text.
package fetchers;

import java.io.IOException;

import requests.HtmlRequest;
import results.PendingOutcome;

public class PageFetcher {
    private final HtmlRequest request;

    public PageFetcher(String url) {
        this.request = new HtmlRequest(url);
    }

    public static PageFetcher connect(String url) {
        return new PageFetcher(url);
    }

    public PendingOutcome execute() throws IOException {
        return new PendingOutcome(request.fetchBody());
    }
}

// Stand-in for jsoup's Jsoup.connect(url).execute(), over the real jsoup:
// fetches one page and gives its text.
package fetchers;

import java.io.IOException;

import requests.HtmlRequest;
import results.PageResponse;

public class PageFetcher {
    private final HtmlRequest request;

    public PageFetcher(String url) {
        this.request = new HtmlRequest(url);
    }

    public static PageFetcher connect(String url) {
        return new PageFetcher(url);
    }

    public PageResponse execute() throws IOException {
        return new PageResponse(request.fetchBody());
    }
}

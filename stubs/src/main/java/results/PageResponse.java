// Stand-in for jsoup's Connection.Response: a fetched page's text.
package results;

public class PageResponse {
    private final String body;

    public PageResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}

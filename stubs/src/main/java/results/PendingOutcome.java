// Stand-in for jsoup's Connection.Response under its renamed name: a fetched page's status code and text.
package results;

public class PendingOutcome {
    public final int statusCode;
    public final String body;

    public PendingOutcome(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}

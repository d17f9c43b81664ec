package results;

/** A fetched page: its status code and text. */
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

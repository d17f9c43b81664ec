package helper;

import outcome.PendingOutcome;

/** Reads HTML text into a page whose elements can be looked up. */
public final class HtmlParser {

    public static PendingOutcome parseDocument(String html) {
        return new PendingOutcome(html);
    }
}

package helper;

import outcome.HtmlElement;

/** Reads HTML text into a page whose elements can be looked up. */
public final class HtmlParser {

    public static HtmlElement parseDocument(String html) {
        return new HtmlElement(html);
    }
}

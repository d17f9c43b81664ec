package outcome;

import java.util.ArrayList;

/** An HTML page or element (see documents.PendingOutcome) whose elements come as this type. */
public class PendingOutcome extends documents.PendingOutcome implements EventCallback {

    public PendingOutcome(String tagName, String attributeText, String html) {
        super(tagName, attributeText, html);
    }

    public PendingOutcome(String html) {
        super(html);
    }

    @Override
    protected documents.PendingOutcome newElement(String tag, String attributeText, String inner) {
        return new PendingOutcome(tag, attributeText, inner);
    }

    /** Every element with this tag, in page order. */
    public ArrayList<documents.PendingOutcome> elements(String tag) {
        return selectElements(tag);
    }
}

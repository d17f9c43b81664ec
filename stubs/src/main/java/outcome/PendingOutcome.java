// Stand-in for jsoup's Document and Element under a second renamed name (see documents.PendingOutcome).
package outcome;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class PendingOutcome extends documents.PendingOutcome implements EventCallback {

    public PendingOutcome(Element element) {
        super(element);
    }

    public PendingOutcome(String html) {
        super(html);
    }

    @Override
    protected documents.PendingOutcome newElement(Element element) {
        return new PendingOutcome(element);
    }

    /** Every element with this tag, in page order. */
    public ArrayList<documents.PendingOutcome> elements(String tag) {
        return selectElements(tag);
    }
}

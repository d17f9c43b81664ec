// Stand-in for jsoup's Document and Element in a second package (see documents.HtmlElement).
package outcome;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class HtmlElement extends documents.HtmlElement implements AttributeSource {

    public HtmlElement(Element element) {
        super(element);
    }

    public HtmlElement(String html) {
        super(html);
    }

    @Override
    protected documents.HtmlElement newElement(Element element) {
        return new HtmlElement(element);
    }

    /** Every element with this tag, in page order. */
    public ArrayList<documents.HtmlElement> elements(String tag) {
        return selectElements(tag);
    }
}

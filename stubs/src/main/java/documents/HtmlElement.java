// Stand-in for jsoup's Document and Element, over the real jsoup: a page
// or one of its elements, whose elements are found by tag.
package documents;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class HtmlElement {
    public final Element element;
    /** The element's HTML; for a page, the whole page. */
    public final String html;

    public HtmlElement(Element element) {
        this.element = element;
        this.html = element.outerHtml();
    }

    /** A whole page. */
    public HtmlElement(String html) {
        this(Jsoup.parse(html));
    }

    protected HtmlElement newElement(Element element) {
        return new HtmlElement(element);
    }

    /** Every element with this tag inside this one, in page order. */
    public ArrayList<HtmlElement> selectElements(String tag) {
        ArrayList<HtmlElement> found = new ArrayList<>();
        for (Element e : element.getElementsByTag(tag)) {
            found.add(newElement(e));
        }
        return found;
    }

    /** The attribute's value, or "" when the element has none. */
    public String attr(String key) {
        return element.attr(key);
    }

    /** The raw inner text, as a script or style element holds it. */
    public String data() {
        return element.data();
    }

    @Override
    public String toString() {
        return html;
    }
}

package documents;

import org.apache.commons.text.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HTML page or one of its elements: the tag's attributes and its raw inner text. Elements are
 * found by tag name in the page source.
 */
public class PendingOutcome {
    private static final List<String> VOID_TAGS = Arrays.asList("meta", "source", "img", "link", "input", "br", "hr");
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z_:][-a-zA-Z0-9_:.]*)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    public final String tagName;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final String html;

    public PendingOutcome(String tagName, String attributeText, String html) {
        this.tagName = tagName;
        this.html = html == null ? "" : html;
        if (attributeText != null) {
            Matcher m = ATTRIBUTE.matcher(attributeText);
            while (m.find()) {
                String value = m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5);
                attributes.put(m.group(1).toLowerCase(), StringEscapeUtils.unescapeHtml4(value));
            }
        }
    }

    /** A whole page. */
    public PendingOutcome(String html) {
        this("#document", null, html);
    }

    protected PendingOutcome newElement(String tag, String attributeText, String inner) {
        return new PendingOutcome(tag, attributeText, inner);
    }

    /** Every element with this tag inside this one, in page order. */
    public ArrayList<PendingOutcome> selectElements(String tag) {
        ArrayList<PendingOutcome> found = new ArrayList<>();
        String name = Pattern.quote(tag);
        // Elements that never have content (meta, source, img ...) end with their tag.
        String content = VOID_TAGS.contains(tag.toLowerCase()) ? "" : "(?:(.*?)</" + name + "\\s*>)?";
        Matcher m = Pattern.compile("<" + name + "(\\s[^>]*)?>" + content, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
        while (m.find()) {
            found.add(newElement(tag.toLowerCase(), m.group(1), m.groupCount() > 1 ? m.group(2) : ""));
        }
        return found;
    }

    /** The attribute's value, or "" when the element has none. */
    public String attr(String key) {
        String value = attributes.get(key.toLowerCase());
        return value == null ? "" : value;
    }

    /** The raw inner text, as a script or style element holds it. */
    public String data() {
        return html;
    }

    @Override
    public String toString() {
        return html;
    }
}

package outcome;

/** What a page element offers: its attributes. */
public interface EventCallback {
    String attr(String key);
}

package entries;

/** One video source a page offers: its shown label and its address. */
public class VideoEntry {
    public final CharSequence label;
    public final String url;

    public VideoEntry(CharSequence label, String url) {
        this.label = label;
        this.url = url;
    }
}

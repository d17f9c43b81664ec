package navigation;

/** What a video list calls when a row is tapped. */
public interface Navigator {
    void navigate();
}

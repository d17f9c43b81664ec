package scanner;

/** Kept by the video home; the scan itself runs in the media-store loader (ExecutorHolder). */
public final class VideoScanner {
}

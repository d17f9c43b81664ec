package androidx.biometric;

/** One file link to download (the downloader home's direct-link dialog): its address, file name and extension. */
public final class DirectLinkItem {
    public final String url;
    public final String name;
    public final String extension;

    public DirectLinkItem(String url, String name, String extension) {
        this.url = url;
        this.name = name;
        this.extension = extension;
    }
}

package androidx.biometric;

/** One file link to download (the downloader home's direct-link dialog): its address, file name and extension. */
public final class nJY_2 {
    public final String url;
    public final String name;
    public final String extension;

    public nJY_2(String url, String name, String extension) {
        this.url = url;
        this.name = name;
        this.extension = extension;
    }
}

package app.download.callbacks;

/** Owner class of the download fragment's dialog listeners; DialogActionListener reads classInit to have it initialised. */
public final class DownloadCallbacks {
    public static int classInit = 0;
}

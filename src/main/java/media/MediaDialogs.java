package media;

/** Owner class of the media dialogs' listeners; DialogActionListener reads classInit to have it initialised. */
public final class MediaDialogs {
    public static int classInit = 0;
}

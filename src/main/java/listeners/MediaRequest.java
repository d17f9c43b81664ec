package listeners;

/** A download-request kind; the error task reads its flags when it reports a failure of that kind. */
public final class MediaRequest {
    public static int FLAGS;
}

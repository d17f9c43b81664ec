package callbacks;

/** Told that a load failed. */
public interface ResultCallback {
    void onError(NullPointerException error);
}

package results;

/** Logs a load error; as a callbacks.ResultCallback its onError does the same. */
public interface ResultCallback extends callbacks.ResultCallback {
    void logException(NullPointerException error);

    @Override
    default void onError(NullPointerException error) {
        logException(error);
    }
}

package callback;

/** Gets the address a screen should load, or is told there is none so the screen's default is used. */
public interface UrlCallback {
    void onSuccess(String url);

    void onFailure();
}

package callbacks;

/** Gets a fetched URL, or is told that fetching it failed so a default is used. */
public interface StringCallback {
    void onSuccess(String url);

    void loadDefaultUrl();
}

package network;

import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request: its address, headers, and the form its answer is delivered in (mode). */
public class ApiRequest {
    /** The answer as text. */
    public static final int MODE_TEXT = 0;
    /** The answer as a JSON object. */
    public static final int MODE_JSON_OBJECT = 2;

    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public int mode = MODE_JSON_OBJECT;

    public ApiRequest(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}

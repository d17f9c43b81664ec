// Stand-in for OkHttp's Response under its obfuscated name COMJgt7_2: nJF = code, NJT = body.
package okhttp3;

public class ResponseWrapper {
    public final int code;
    public final ResponseBodyWrapper body;

    public ResponseWrapper(Response response) {
        this.code = response.code();
        this.body = response.body() == null ? null : new ResponseBodyWrapper(response.body());
    }
}

// Stand-in for OkHttp's Response: its code and body.
package okhttp3;

public class ResponseWrapper {
    public final int code;
    public final ResponseBodyWrapper body;

    public ResponseWrapper(Response response) {
        this.code = response.code();
        this.body = response.body() == null ? null : new ResponseBodyWrapper(response.body());
    }
}

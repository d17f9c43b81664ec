// Stand-in for OkHttp's MultipartBody: a request body over a real MultipartBody.
package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

public class MultipartBodyWrapper extends RequestBody {
    public static final MediaType FORM = MultipartBody.FORM;

    public final MultipartBody body;

    public MultipartBodyWrapper(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}

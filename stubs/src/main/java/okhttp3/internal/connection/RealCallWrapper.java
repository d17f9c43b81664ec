// Stand-in for OkHttp's RealCall: a call of the wrapped client.
package okhttp3.internal.connection;

import okhttp3.Request;

import java.io.IOException;

import okhttp3.OkHttpClientWrapper;
import okhttp3.ResponseWrapper;
import okhttp3.Call;

public class RealCallWrapper {
    public final Call call;

    public RealCallWrapper(OkHttpClientWrapper client, Request request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request, forWebSocket);
    }

    public ResponseWrapper execute() throws IOException {
        return new ResponseWrapper(call.execute());
    }
}

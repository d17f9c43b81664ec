// Stand-in for OkHttp's RealCall under its obfuscated name CoYr4_2: a call of the wrapped client.
package okhttp3.internal.connection;

import androidx.appcompat.widget.NJJhy_2;

import java.io.IOException;

import okhttp3.OkHttpClientWrapper;
import okhttp3.ResponseWrapper;
import okhttp3.Call;

public class RealCallWrapper {
    public final Call call;

    public RealCallWrapper(OkHttpClientWrapper client, NJJhy_2 request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request.request, forWebSocket);
    }

    public ResponseWrapper execute() throws IOException {
        return new ResponseWrapper(call.execute());
    }
}

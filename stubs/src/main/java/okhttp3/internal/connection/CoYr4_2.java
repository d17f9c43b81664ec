// Stand-in for OkHttp's RealCall under its obfuscated name CoYr4_2: a call of the wrapped client.
package okhttp3.internal.connection;

import androidx.appcompat.widget.NJJhy_2;

import java.io.IOException;

import okhttp3.COH1_2;
import okhttp3.COMJgt7_2;
import okhttp3.Call;

public class CoYr4_2 {
    public final Call call;

    public CoYr4_2(COH1_2 client, NJJhy_2 request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request.request, forWebSocket);
    }

    public COMJgt7_2 execute() throws IOException {
        return new COMJgt7_2(call.execute());
    }
}

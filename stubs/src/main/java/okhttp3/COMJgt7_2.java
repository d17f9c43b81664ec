// Stand-in for OkHttp's Response under its obfuscated name COMJgt7_2: nJF = code, NJT = body.
package okhttp3;

public class COMJgt7_2 {
    public final int nJF;
    public final ComN_2 NJT;

    public COMJgt7_2(Response response) {
        this.nJF = response.code();
        this.NJT = response.body() == null ? null : new ComN_2(response.body());
    }
}

// Stand-in for OkHttp's OkHttpClient under its obfuscated name COH1_2: wraps a real okhttp3.OkHttpClient.
package okhttp3;

public class COH1_2 implements Call.Factory {
    public final OkHttpClient client;

    public COH1_2() {
        this.client = new OkHttpClient();
    }

    public COH1_2(cOB1_2 builder) {
        this.client = builder.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}

// Stand-in for Firebase Performance's FirebasePerfOkHttpClient: runs the call, records nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseWrapper;
import okhttp3.internal.connection.RealCallWrapper;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        // Runs the call untraced; Firebase Performance records its timing.
        return call.execute();
    }

    public static ResponseWrapper execute(RealCallWrapper call) throws IOException {
        return call.execute();
    }
}

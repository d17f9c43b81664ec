// Stand-in for Firebase Performance's FirebasePerfOkHttpClient: runs the call, records nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.COMJgt7_2;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.internal.connection.CoYr4_2;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static COMJgt7_2 execute(CoYr4_2 call) throws IOException {
        return call.execute();
    }
}

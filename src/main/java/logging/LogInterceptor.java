package logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each HTTP call: level 1 and up the request line and status, 2 and up the headers, 3 and
 * up the first 64 KB of the answer's body.
 */
public class LogInterceptor implements Interceptor {
    public final int kind;
    public int level;

    public LogInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level < 1) {
            return chain.proceed(request);
        }
        Log.d("HttpLog", "--> " + request.method() + " " + request.url());
        if (level >= 2) {
            Log.d("HttpLog", request.headers().toString());
        }
        Response response = chain.proceed(request);
        Log.d("HttpLog", "<-- " + response.code() + " " + request.url());
        if (level >= 2) {
            Log.d("HttpLog", response.headers().toString());
        }
        if (level >= 3) {
            Log.d("HttpLog", response.peekBody(65536).string());
        }
        return response;
    }
}

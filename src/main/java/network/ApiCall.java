package network;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

/** Sends an ApiRequest in the background; the listener gets the answer on the main thread. */
public class ApiCall {
    public final ApiRequest request;

    public ApiCall(ApiRequest request) {
        this.request = request;
    }

    private ANRequest build() {
        return AndroidNetworking.get(request.url).addHeaders(request.headers).build();
    }

    public void enqueue(ResponseListener listener) {
        if (request.mode == ApiRequest.MODE_JSON_OBJECT) {
            build().getAsJSONObject(listener);
            return;
        }
        build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                listener.onError(anError);
            }
        });
    }

    /** Like enqueue, with the JSON answer parsed by Gson into modelClass. */
    @SuppressWarnings("unchecked")
    public void enqueueParsed(Class<?> modelClass, ResponseListener listener) {
        build().getAsObject((Class<Object>) modelClass, listener);
    }
}

package network;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request's listener that takes the answer either as JSON or parsed into a model. Each
 * listener overrides one of the two onResponse forms; the other hands the answer on to it.
 */
@SuppressWarnings("rawtypes")
public interface ResponseListener extends JSONObjectRequestListener, ParsedRequestListener {

    @Override
    default void onResponse(JSONObject response) {
        onResponse((Object) response);
    }

    @Override
    default void onResponse(Object response) {
        if (response instanceof JSONObject) {
            onResponse((JSONObject) response);
            return;
        }
        try {
            onResponse(new JSONObject(String.valueOf(response)));
        } catch (JSONException e) {
            onError(new ANError(0, String.valueOf(response), "parseError", e));
        }
    }
}

/*
 * Abstract base holding a client, with subclasses defining how a JSON response is passed to a
 * handler.
 */
package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.y_2;

import org.json.JSONObject;

public abstract class OutcomeRequest {
    public final y_2 client;

    public OutcomeRequest(y_2 client) {
        this.client = client;
    }

    public abstract void handleResponse(JSONObject json, OneSignalApiResponseHandler handler);
}

package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.y_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The outcome request that queues each event's JSON with its response handler until sent. */
public final class DefaultOutcomeRequest extends OutcomeRequest {
    public final List<Object[]> pending = new ArrayList<>();

    public DefaultOutcomeRequest(y_2 client) {
        super(client);
    }

    @Override
    public void handleResponse(JSONObject json, OneSignalApiResponseHandler handler) {
        synchronized (pending) {
            pending.add(new Object[]{json, handler});
        }
    }
}

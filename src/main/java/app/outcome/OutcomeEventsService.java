/*
 * Abstract base that holds a logger, an OutcomeEventsCache and an outcome request for subclasses
 * to use when they send outcome events.
 */
package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.y_2;

import model.OutcomeEventParams;

public abstract class OutcomeEventsService {
    public final OutcomeEventsCache cache;
    public final OutcomeRequest request;
    public final y_2 logger;

    public OutcomeEventsService(y_2 logger, OutcomeEventsCache outcomeEventsCache, DefaultOutcomeRequest outcomeRequest) {
        this.logger = logger;
        this.cache = outcomeEventsCache;
        this.request = outcomeRequest;
    }

    /**
     * Subclasses supply the sending logic for one named event.
     */
    public abstract void sendEvent(String name, int disabled, OutcomeEventParams outcomeInfluenceType, OneSignalApiResponseHandler responseHandler);

}

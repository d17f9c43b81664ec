/*
 * Gathers unrelated helpers behind three untyped fields whose meaning depends on which constructor
 * ran. As a NodeVisitor it collects each visited Element that an Evaluator matches against a
 * reference element. As a CallAdapter it reports a stored response Type and wraps calls with a
 * stored Executor. Built from an InvalidatableSource, it owns a WorkStoreHelper whose
 * AttributionStore is created lazily and whose session data updateSession replaces. Static methods
 * move JSON id arrays into outcome holders by channel, or turn them into influence entries.
 */
package app.outcome;

import app.work.model.InfluenceHolder;
import app.work.model.OutcomeJsonHolder;
import app.work.model.WorkStoreHelper;

import attribution.AttributionStore;

import com.onesignal.Elements;
import com.onesignal.OneSignalPrefs;
import com.onesignal.j0_2;
import com.onesignal.y_2;

import event.Element;
import event.Node;

import influence.InfluenceChannel;
import influence.InfluenceType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import model.InfluenceEntry;
import model.OutcomeEventHolder;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rule.Evaluator;
import rule.NodeVisitor;

import session.SessionData;

import source.InvalidatableSource;

import storage.InMemoryStore;
import storage.OutcomeStorage;

import sync.StoreSyncer;

public final class OutcomeEventsCache implements NodeVisitor, CallAdapter {
    public final Object cache;
    public Object target;
    public Object store;

    public OutcomeEventsCache(Object cache, Object target, Object store) {
        this.cache = cache;
        this.target = target;
        this.store = store;
    }

    public OutcomeEventsCache(y_2 cache, j0_2 target, y_2 store) {
        this.cache = cache;
        this.target = target;
        this.store = store;
    }

    public OutcomeEventsCache(OutcomeStorage outcomeStorage) {
        this.cache = outcomeStorage;
        this.store = outcomeStorage.getStore();
        this.target = new InMemoryStore();
    }

    /**
     * getAttributionStore and updateSession rely on this constructor, which makes cache a
     * WorkStoreHelper and store the source; the StoreSyncer is handed this instance before target
     * is assigned.
     */
    public OutcomeEventsCache(InvalidatableSource invalidatableSource) {
        this.store = invalidatableSource;
        this.cache = new WorkStoreHelper(10);
        WorkStoreHelper workStoreHelper = (WorkStoreHelper) this.cache;
        if (workStoreHelper.delegate == null) {
            workStoreHelper.delegate = new AttributionStore();
        }
        AttributionStore attributionStore = (AttributionStore) workStoreHelper.delegate;
        this.target = new StoreSyncer(attributionStore, this);
    }

    public OutcomeEventsCache(Element pendingOutcome, Evaluator outcomeChecker) {
        this.target = new Elements();
        // For head, cache holds the reference outcome, store holds the checker that compares
        // against it and target collects the matches.
        this.cache = pendingOutcome;
        this.store = outcomeChecker;
    }

    @Override
    public final void head(Node event, int i) {
        // Only Element nodes can match and other node kinds are skipped; matches are appended to
        // target in the order head sees them.
        if (event instanceof Element) {
            Element pendingOutcome = (Element) event;
            if (((Evaluator) this.store).matches((Element) this.cache, pendingOutcome)) {
                ((Elements) this.target).add(pendingOutcome);
            }
        }
    }

    @Override
    public final void tail(Node event, int i) {
    }

    /**
     * Ordinal 0 writes the parsed ids to directOutcomeEvent's secondaryIds and links it as
     * outcome.direct, ordinal 1 does the same for outcomeEvent and outcome.indirect, and any other
     * channel changes nothing. With a null outcome the ids are still set but nothing is linked.
     */
    public static void fillOutcomeEvent(InfluenceChannel channel, OutcomeJsonHolder directOutcomeEvent, OutcomeJsonHolder outcomeEvent, String source, OutcomeEventHolder outcome) throws JSONException {
        int ordinal = channel.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                outcomeEvent.secondaryIds = new JSONArray(source);
                if (outcome != null) {
                    outcome.indirect = outcomeEvent;
                }
            }
        } else {
            directOutcomeEvent.secondaryIds = new JSONArray(source);
            if (outcome != null) {
                outcome.direct = directOutcomeEvent;
            }
        }
    }

    /**
     * Same channel split as fillOutcomeEvent but for primaryIds: ordinal 0 returns a holder with
     * only the direct event, ordinal 1 one with only the indirect event, any other ordinal null.
     */
    public static OutcomeEventHolder parseOutcomeEvent(InfluenceChannel channel, OutcomeJsonHolder directOutcomeEvent, OutcomeJsonHolder outcomeEvent, String source) throws JSONException {
        OutcomeEventHolder outcomeEventHolder = null;
        int ordinal = channel.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                outcomeEvent.primaryIds = new JSONArray(source);
                outcomeEventHolder = new OutcomeEventHolder(null, outcomeEvent);
            }
        } else {
            directOutcomeEvent.primaryIds = new JSONArray(source);
            outcomeEventHolder = new OutcomeEventHolder(directOutcomeEvent, null);
        }
        return outcomeEventHolder;
    }

    /**
     * Appends one InfluenceEntry per id, all of the given type; a null array adds nothing, and an
     * element getString rejects is printed and skipped. Example: ["a","b"] adds two entries.
     */
    public static void addInfluences(ArrayList influences, JSONArray influenceIds, InfluenceType influenceType) {
        if (influenceIds != null) {
            int length = influenceIds.length();
            for (int i = 0; i < length; i++) {
                try {
                    String string = influenceIds.getString(i);
                    influences.add(new InfluenceEntry(string, influenceType));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads a stored boolean flag, giving false when it was never set.
     */
    public final boolean isOutcomesV2Enabled() {
        return OneSignalPrefs.getBool(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_OUTCOMES_V2", false);
    }

    public final AttributionStore getAttributionStore() {
        WorkStoreHelper workStoreHelper = (WorkStoreHelper) this.cache;
        if (workStoreHelper.delegate == null) {
            workStoreHelper.delegate = new AttributionStore();
        }
        return (AttributionStore) workStoreHelper.delegate;
    }

    /**
     * Requires cache's context to be an InfluenceHolder; after the new session data is stored, a
     * non-null source is invalidated.
     */
    public final void updateSession(SessionData sessionData) {
        ((InfluenceHolder) ((WorkStoreHelper) this.cache).context).sessionData = sessionData;
        InvalidatableSource invalidatableSource = (InvalidatableSource) this.store;
        if (invalidatableSource != null) {
            invalidatableSource.invalidate();
        }
    }

    /**
     * For the adapter role, store keeps the factory, cache the type responseType returns, and
     * target the executor adapt uses.
     */
    public OutcomeEventsCache(retrofit2.ExecutorCallAdapterFactory factory, Type responseType, Executor callbackExecutor) {
        this.store = factory;
        this.cache = responseType;
        this.target = callbackExecutor;
    }

    @Override
    public final Type responseType() {
        return (Type) this.cache;
    }

    @Override
    public final Object adapt(Call call) {
        // A null executor returns the call unadapted; otherwise it is wrapped in an
        // ExecutorCallbackCall bound to that executor.
        Executor executor = (Executor) this.target;
        return executor == null ? call : new retrofit2.ExecutorCallbackCall(executor, call);
    }
}

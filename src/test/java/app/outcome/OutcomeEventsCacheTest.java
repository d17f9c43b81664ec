/*
 * Covers the roles of OutcomeEventsCache, each built through a different constructor: static
 * helpers that turn a JSON id list into the direct or indirect source of an outcome, a reader of a
 * shared preferences flag, a Retrofit call adapter that hands callbacks to an executor, a session
 * store that publishes data and invalidates its source, and a visitor that collects matched
 * elements. Each test builds only the instance it needs and checks shared objects by identity.
 */
package app.outcome;

import app.work.model.InfluenceHolder;
import app.work.model.OutcomeJsonHolder;
import app.work.model.WorkStoreHelper;

import com.onesignal.OneSignal;
import com.onesignal.j0_2;
import com.onesignal.y_2;

import influence.InfluenceChannel;
import influence.InfluenceType;
import model.InfluenceEntry;
import model.OutcomeEventHolder;
import session.SessionData;
import source.InvalidatableSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class OutcomeEventsCacheTest {
    @Test
    public void cacheHelpersFillTheSourcesOfAnOutcomeByChannel() throws JSONException {
        OutcomeJsonHolder direct = new OutcomeJsonHolder(), indirect = new OutcomeJsonHolder();
        // The DIRECT channel puts the parsed ids into the direct holder's primaryIds and makes
        // that holder the outcome's direct source.
        OutcomeEventHolder outcome = OutcomeEventsCache.parseOutcomeEvent(InfluenceChannel.DIRECT, direct, indirect, "[\"n1\"]");
        assertSame(direct, outcome.direct);
        assertEquals("n1", direct.primaryIds.getString(0));
        // Filling an existing outcome on the INDIRECT channel puts the ids into the indirect
        // holder's secondaryIds instead.
        OutcomeEventsCache.fillOutcomeEvent(InfluenceChannel.INDIRECT, direct, indirect, "[\"n2\"]", outcome);
        assertSame(indirect, outcome.indirect);
        assertEquals("n2", indirect.secondaryIds.getString(0));
        // An unattributed channel yields no outcome at all.
        assertNull(OutcomeEventsCache.parseOutcomeEvent(InfluenceChannel.UNATTRIBUTED, direct, indirect, "[]"));
        // "n3" is not a JSON array, so the parse error reaches the caller.
        assertThrows(JSONException.class, () -> OutcomeEventsCache.fillOutcomeEvent(InfluenceChannel.DIRECT, direct, indirect, "n3", outcome));
        // Raw list, since addInfluences takes an untyped ArrayList.
        ArrayList influences = new ArrayList();
        OutcomeEventsCache.addInfluences(influences, new JSONArray("[\"i1\",\"i2\"]"), InfluenceType.IAM);
        // A null array adds nothing, so the count stays at the two ids from the first call.
        OutcomeEventsCache.addInfluences(influences, null, InfluenceType.IAM);
        assertEquals(2, influences.size());
        assertEquals("i2", ((InfluenceEntry) influences.get(1)).id);

        OutcomeEventsCache prefs = new OutcomeEventsCache(new y_2(), new j0_2(), new y_2());
        assertFalse(prefs.isOutcomesV2Enabled());
        // commit writes synchronously, so the flag is already stored when the next line reads it.
        OneSignal.appContext.getSharedPreferences("OneSignal", 0).edit().putBoolean("PREFS_OS_OUTCOMES_V2", true).commit();
        assertTrue(prefs.isOutcomesV2Enabled());
    }

    @Test
    public void callAdapterRunsCallbacksOnItsExecutor() {
        // Fake call built as a dynamic proxy: enqueue answers at once on the calling thread with a
        // successful "ok" response, isCanceled returns false, and every other method returns null.
        Call<String> call = (Call<String>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class[]{Call.class}, (self, m, args) -> {
            if (m.getName().equals("enqueue")) ((Callback<String>) args[0]).onResponse((Call<String>) self, Response.success("ok"));
            return m.getName().equals("isCanceled") ? false : null;
        });
        List<Runnable> queued = new ArrayList<>();
        // This executor only queues the runnables, so the test decides when callbacks run.
        Executor executor = queued::add;
        // With no factory, adapt hands back the same call unwrapped.
        assertSame(call, new OutcomeEventsCache((retrofit2.ExecutorCallAdapterFactory) null, String.class, null).adapt(call));
        OutcomeEventsCache adapter = new OutcomeEventsCache(new retrofit2.ExecutorCallAdapterFactory(executor), String.class, executor);
        List<String> bodies = new ArrayList<>();
        ((Call<String>) adapter.adapt(call)).enqueue(new Callback<String>() {
            public void onResponse(Call<String> c, Response<String> r) {
                bodies.add(r.body());
            }

            public void onFailure(Call<String> c, Throwable t) {
            }
        });
        // The fake call answered synchronously, yet no body has arrived, because the adapted call
        // queued its callback on the executor.
        assertTrue(bodies.isEmpty());
        queued.forEach(Runnable::run);
        assertEquals(List.of("ok"), bodies);
    }

    @Test
    public void sessionStorePublishesNewSessionDataAndInvalidatesItsSource() {
        // A one-element array lets the lambda change the count.
        int[] invalidated = {0};
        InvalidatableSource source = () -> invalidated[0]++;
        OutcomeEventsCache sessions = new OutcomeEventsCache(source);
        // The store's helper keeps the influence holder as its context, and that holder is where
        // published session data lands.
        InfluenceHolder influence = (InfluenceHolder) ((WorkStoreHelper) sessions.cache).context;
        assertSame(influence.store, sessions.getAttributionStore());
        SessionData data = new SessionData(InfluenceChannel.DIRECT, 5);
        // One update both sets the session data and invalidates the source exactly once.
        sessions.updateSession(data);
        assertSame(data, influence.sessionData);
        assertEquals(1, invalidated[0]);
    }

    @Test
    public void elementCollectorKeepsTheElementsItsCheckerMatches() {
        event.Element root = new event.Element(), match = new event.Element();
        // The checker accepts only the matching element under this root, so any other element is
        // left out.
        OutcomeEventsCache collector = new OutcomeEventsCache(root, (r, e) -> r == root && e == match);
        collector.head(match, 0);
        collector.head(new event.Element(), 0);
        assertEquals(List.of(match), collector.target);
    }
}

/*
 * Robolectric tests that run library classes through the numbered PostedTask and PostedAction
 * dispatch codes. They set internal counters, maps and flags directly, so each case can be reached
 * without a real activity or a real write. The expected results are lifecycle states, observer
 * calls or thread liveness.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;

/** Library cases of the merged tasks that carry rules of their own. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCasesTest {
    @Test
    public void processLifecycleSendsStopOnlyAfterPause() {
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        // Both flags start false, so any pause or stop must be sent by the dispatches below.
        process.pauseSent = process.stopSent = false;
        process.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // With one activity still resumed, code 3 leaves the state at RESUMED.
        process.resumedCounter = 1;
        new PostedTask(process, 3).run();
        assertEquals(Lifecycle.State.RESUMED, process.registry.getCurrentState());
        process.resumedCounter = 0;
        process.startedCounter = 1;
        // With nothing resumed but one activity started, the same dispatch only pauses, and the
        // state drops to STARTED.
        new PostedTask(process, 3).run();
        assertEquals(Lifecycle.State.STARTED, process.registry.getCurrentState());
        process.startedCounter = 0;
        // With both counters at zero, the dispatch goes on to stop: the state reaches CREATED and
        // stopSent is set.
        new PostedTask(process, 3).run();
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.stopSent);
    }

    @Test
    public void invalidationCheckTellsObserversOfFlaggedTablesOnce() {
        RoomDatabase db = new RoomDatabase(RuntimeEnvironment.getApplication(), "room.db");
        InvalidationTracker tracker = new InvalidationTracker(db, "videos", "songs");
        List<Set<String>> told = new ArrayList<>();
        InvalidationTracker.Observer songs = new InvalidationTracker.Observer("songs") {
            public void onInvalidated(Set<String> tables) {
                told.add(tables);
            }
        };
        // The wrapper is added by hand with table id 1 for songs, matching the log row inserted
        // below.
        tracker.observerMap.put(songs, new InvalidationTracker.ObserverWrapper(songs, new int[]{1}, new String[]{"songs"}));
        assertTrue(tracker.ensureInitialization());
        // Marks table id 1 as modified in the tracker's log table, which the successful
        // initialization above has set up.
        db.getOpenHelper().getWritableDatabase().database.execSQL("INSERT INTO room_table_modification_log VALUES (?, ?)", new Object[]{1, 1});
        new PostedAction(tracker, 10).run();
        // Without pendingRefresh set, the code-10 check reports nothing, even though a row is
        // flagged.
        assertTrue(told.isEmpty());
        tracker.pendingRefresh.set(true);
        new PostedAction(tracker, 10).run();
        // With the flag set, the observer is told once, and only of its own table.
        assertEquals(List.of(Set.of("songs")), told);
        tracker.pendingRefresh.set(true);
        new PostedAction(tracker, 10).run();
        // Setting the flag again isn't enough: the earlier change isn't reported a second time.
        assertEquals(1, told.size());
    }

    @Test
    public void referenceCleanerEndsWhenItsThreadIsInterrupted() throws InterruptedException {
        // Code 23 on the reference tracker runs a loop on this thread. The test only requires that
        // an interrupt ends it.
        Thread cleaner = new Thread(new PostedAction(new cache.ActiveReferenceTracker(), 23));
        cleaner.start();
        cleaner.interrupt();
        // The timeout keeps a loop that ignores interrupts from hanging the test; isAlive then
        // reports the failure.
        cleaner.join(5000);
        assertFalse(cleaner.isAlive());
    }
}

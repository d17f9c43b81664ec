package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.cOB1_2;
import androidx.room.COR_2;
import androidx.room.cOPde_2;
import androidx.room.nJH_2;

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
        cOB1_2 process = new cOB1_2();
        process.COZ = process.nJF = false;
        process.nJR.YhXde(Lifecycle.Event.ON_RESUME);
        process.COX = 1;
        new PostedTask(process, 3).run();
        assertEquals(Lifecycle.State.RESUMED, process.nJR.getCurrentState());
        process.COX = 0;
        process.cOC = 1;
        new PostedTask(process, 3).run();
        assertEquals(Lifecycle.State.STARTED, process.nJR.getCurrentState());
        process.cOC = 0;
        new PostedTask(process, 3).run();
        assertEquals(Lifecycle.State.CREATED, process.nJR.getCurrentState());
        assertTrue(process.nJF);
    }

    @Test
    public void invalidationCheckTellsObserversOfFlaggedTablesOnce() {
        nJH_2 db = new nJH_2(RuntimeEnvironment.getApplication(), "room.db");
        COR_2 tracker = new COR_2(db, "videos", "songs");
        List<Set<String>> told = new ArrayList<>();
        COR_2.Observer songs = new COR_2.Observer("songs") {
            public void onInvalidated(Set<String> tables) {
                told.add(tables);
            }
        };
        tracker.coJ.put(songs, new cOPde_2(songs, new int[]{1}, new String[]{"songs"}));
        assertTrue(tracker.Ahx());
        db.YJMde().getWritableDatabase().database.execSQL("INSERT INTO room_table_modification_log VALUES (?, ?)", new Object[]{1, 1});
        new PostedAction(tracker, 10).run();
        assertTrue(told.isEmpty());
        tracker.YJN.set(true);
        new PostedAction(tracker, 10).run();
        assertEquals(List.of(Set.of("songs")), told);
        tracker.YJN.set(true);
        new PostedAction(tracker, 10).run();
        assertEquals(1, told.size());
    }

    @Test
    public void referenceCleanerEndsWhenItsThreadIsInterrupted() throws InterruptedException {
        Thread cleaner = new Thread(new PostedAction(new cache.ActiveReferenceTracker(), 23));
        cleaner.start();
        cleaner.interrupt();
        cleaner.join(5000);
        assertFalse(cleaner.isAlive());
    }
}

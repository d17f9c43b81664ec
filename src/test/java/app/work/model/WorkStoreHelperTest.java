/*
 * Tests the roles of WorkStoreHelper, each chosen by its constructor: a Room-backed store of
 * system id rows keyed by work spec id and generation, an adapter from framework action mode
 * callbacks that reuses one wrapper per mode and per menu, a dependency graph whose visit yields a
 * dependencies-first order and rejects cycles, and a cancel hook that cleans up an animating
 * fragment view. One test runs ConstraintTrackingWorker, with a delegate class named in its input
 * data, to check that it fails when no work spec exists.
 */
package app.work.model;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.room.RoomDatabase;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import collection.KeyValueMap;
import menu.MenuItemWrapper;
import menu.SupportMenu;
import menuapi.CompatMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WorkStoreHelperTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void systemIdStoreInsertsLooksUpAndDeletesByGeneration() {
        RoomDatabase db = new RoomDatabase(app, "work.db");
        // The table is created by hand with a composite primary key of work spec id and
        // generation, the key the store's lookups and deletes use.
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, "
                + "`generation` INTEGER NOT NULL DEFAULT 0, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`, `generation`))");
        WorkStoreHelper store = new WorkStoreHelper(db);
        store.insertSystemIdInfo(new SystemIdInfo("w1", 0, 7));
        store.insertSystemIdInfo(new SystemIdInfo("w1", 1, 8));
        // This insert has the same key as the previous one, and the lookup then sees 9, so an
        // equal key replaces the row.
        store.insertSystemIdInfo(new SystemIdInfo("w1", 1, 9));
        assertEquals(9, store.getSystemIdInfo(new WorkGenerationId("w1", 1)).systemId);
        assertNull(store.getSystemIdInfo(new WorkGenerationId("w2", 0)));
        // A null work spec id breaks the NOT NULL column and raises a constraint exception.
        assertThrows(SQLiteConstraintException.class, () -> store.insertSystemIdInfo(new SystemIdInfo(null, 0, 1)));
        // The failed insert leaves no transaction open on the database.
        assertFalse(db.getOpenHelper().getWritableDatabase().inTransaction());
        // Deleting by exact generation removes only the generation 0 row.
        assertEquals(1, ((RemoveSystemIdInfoStatement) store.list).delete("w1", 0));
        assertNull(store.getSystemIdInfo(new WorkGenerationId("w1", 0)));
        // Given generation 5, this second statement still removes the remaining generation 1 row,
        // so it does not need an exact generation match.
        assertEquals(1, ((RemoveSystemIdInfoStatement) store.set).delete("w1", 5));
        assertNull(store.getSystemIdInfo(new WorkGenerationId("w1", 1)));
    }

    /**
     * Minimal worker that succeeds if it is ever run.
     */
    public static class Delegate extends Worker {
        public Delegate(Context context, WorkerParameters params) {
            super(context, params);
        }

        public Result doWork() {
            return Result.success();
        }
    }

    Object runTracked(UUID id) throws Exception {
        // The delegate class goes under the input key ConstraintTrackingWorker reads to find the
        // worker to run.
        Data input = new Data(Map.of("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", Delegate.class.getName()));
        // Runnable::run makes the executor run tasks inline on the calling thread.
        WorkerParameters params = new WorkerParameters(id, input, Set.of(), Runnable::run, new WorkerFactory());
        return new ConstraintTrackingWorker(app, params).startWork().get(5, TimeUnit.SECONDS);
    }

    @Test
    public void trackedWorkWithoutItsWorkSpecFails() throws Exception {
        // A random id has no stored work spec, so the tracked work ends in Failure.
        assertTrue(runTracked(UUID.randomUUID()) instanceof androidx.work.ListenableWorker.Result.Failure);
    }

    static <T> T proxy(Class<T> type, Object answer) {
        // Answers every int-returning method with the given value and everything else with null,
        // so a menu item proxy built with 5 reports item id 5.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> m.getReturnType() == int.class ? answer : null));
    }

    /**
     * Stub mode with no-op members; only its identity is checked.
     */
    static class Mode extends ActionModeCompat.ModeHolder {
        public void finish() {}
        public View getCustomView() { return null; }
        public SupportMenu getMenu() { return null; }
        public android.view.MenuInflater getMenuInflater() { return null; }
        public CharSequence getSubtitle() { return null; }
        public CharSequence getTitle() { return null; }
        public void invalidate() {}
        public void setCustomView(View view) {}
        public void setSubtitle(int resId) {}
        public void setSubtitle(CharSequence subtitle) {}
        public void setTitle(CharSequence title) {}
        public void setTitle(int resId) {}
    }

    @Test
    public void actionModeCallbackSeesOneFrameworkWrapperPerModeAndMenu() {
        List<Object> seen = new ArrayList<>();
        WorkStoreHelper wrapper = new WorkStoreHelper(app, new ActionMode.Callback() {
            // Records the mode then the menu at indices 0 and 1; prepare adds 2 and 3, destroy
            // adds 4, and a clicked item adds 5.
            public boolean onCreateActionMode(ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { seen.add(m); seen.add(menu); return false; }
            public boolean onActionItemClicked(ActionMode m, MenuItem item) { return seen.add(item); }
            public void onDestroyActionMode(ActionMode m) { seen.add(m); }
        });
        Mode mode = new Mode();
        SupportMenu menu = proxy(SupportMenu.class, 0);
        assertTrue(wrapper.createActionMode(mode, menu));
        assertFalse(wrapper.prepareActionMode(mode, menu));
        wrapper.onDestroyActionMode(mode);
        // The same wrapper object comes back on each call for the same mode and for the same menu.
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(0), seen.get(4));
        assertSame(seen.get(1), seen.get(3));
        assertSame(mode, ((ActionModeCompat.ActionModeWrapper) seen.get(0)).mode);
        assertTrue(wrapper.onActionItemClicked(mode, proxy(CompatMenuItem.class, 5)));
        // The framework-side item wraps the compat item and passes its id of 5 through.
        assertEquals(5, ((MenuItemWrapper) seen.get(5)).getItemId());
    }

    @Test
    public void graphVisitOrdersDependenciesFirstAndRejectsCycles() {
        WorkStoreHelper graph = new WorkStoreHelper(4);
        // The graph's context is the adjacency map from each node to the nodes it depends on.
        KeyValueMap dependencies = (KeyValueMap) graph.context;
        dependencies.put("A", new ArrayList<>(List.of("B", "C")));
        dependencies.put("B", new ArrayList<>(List.of("C")));
        ArrayList order = new ArrayList();
        // A depends on B and C, and B on C: C comes first, then B, then A, and C appears once
        // though reached twice.
        graph.visit("A", order, new HashSet());
        assertEquals(List.of("C", "B", "A"), order);
        // C now depends on A, closing a cycle, so the visit throws; fresh lists keep the earlier
        // order out of it.
        dependencies.put("C", new ArrayList<>(List.of("A")));
        assertThrows(RuntimeException.class, () -> graph.visit("A", new ArrayList(), new HashSet()));
    }

    @Test
    public void cancelledFragmentViewIsCleanedUpAndItsEffectCompleted() {
        FrameLayout container = new FrameLayout(app);
        View view = new View(app);
        container.addView(view);
        view.startAnimation(new AlphaAnimation(0, 1));
        boolean[] completed = {false};
        // Cancelling clears the view's running animation and runs the completion callback.
        new WorkStoreHelper(view, container, new androidx.fragment.app.AnimationInfo(() -> completed[0] = true), null).onCancel();
        assertNull(view.getAnimation());
        assertTrue(completed[0]);
    }
}

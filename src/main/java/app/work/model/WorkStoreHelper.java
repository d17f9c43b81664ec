/*
 * Serves several roles chosen by the constructor, storing what each role needs in the four untyped
 * slots delegate, context, list and set. With a RoomDatabase it inserts and looks up SystemIdInfo
 * rows. With an ActionMode.Callback it adapts that callback to ActionModeCompat, caching wrappers
 * per mode and per menu. With kind 4 it topologically sorts the nodes of the map in context, and
 * with a view and its animation info it ends a cancelled animation. Each method casts slots to one
 * role's types, so calling it on a helper built for another role fails at a cast or on a null
 * slot.
 */
package app.work.model;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import menu.MenuItemWrapper;
import menu.MenuWrapper;
import menu.SupportMenu;

import com.onesignal.h0_2;

import java.util.ArrayList;
import java.util.HashSet;

public final class WorkStoreHelper implements ActionModeCompat.ActionModeCallback, signal.CancelCallback {
    // What the four slots hold depends on kind.
    public int kind;
    /**
     * Left null by the int constructor for any kind but 4 and 10.
     */
    public Object delegate;
    public final Object context;
    public final Object list;
    public final Object set;

    /**
     * Kind 0: wraps the work database (a RoomDatabase) and builds the three helpers from it.
     * insertSystemIdInfo and getSystemIdInfo need this kind.
     */
    public WorkStoreHelper(RoomDatabase workDatabase_Impl) {
        // insertSystemIdInfo casts context to EntityInsertionAdapter and uses delegate as the
        // database, so it needs this constructor.
        kind = 0;
        this.delegate = workDatabase_Impl;
        this.context = new InsertAdapter(this, workDatabase_Impl, 2);
        this.list = new RemoveSystemIdInfoStatement(this, workDatabase_Impl, 0);
        this.set = new RemoveSystemIdInfoStatement(this, workDatabase_Impl, 1);
    }

    /**
     * Kind 5 keeps the view in delegate, its container in context and the animation info in list,
     * the layout onCancel reads; the controller goes in set.
     */
    public WorkStoreHelper(View view, ViewGroup container, androidx.fragment.app.AnimationInfo animationInfo, androidx.fragment.app.SpecialEffectsController controller) {
        this.kind = 5;
        this.set = controller;
        this.delegate = view;
        this.context = container;
        this.list = animationInfo;
    }

    /**
     * Kind 4 fills context with the node map that visit walks. Kind 10 shares one AttributionStore
     * between delegate, the InfluenceHolder and the StoreSyncer. Any other type leaves all four
     * slots null.
     */
    public WorkStoreHelper(int type) {
        kind = type;
        switch (type) {
            case 4:
                this.delegate = new pool.InstancePool(10, 1);
                this.context = new collection.KeyValueMap();
                this.list = new ArrayList();
                this.set = new HashSet();
                break;
            case 10:
                attribution.AttributionStore attributionStore = new attribution.AttributionStore();
                this.delegate = attributionStore;
                this.context = new InfluenceHolder(attributionStore);
                this.list = new holder.KindHolder(9);
                this.set = new sync.StoreSyncer((attribution.AttributionStore)this.delegate);
                break;
            default:
                this.context = null;
                this.list = null;
                this.set = null;
                break;
        }
    }

    /**
     * Builds four trackers on the application context and the given executor. It stores them in
     * the same slot order as the six-argument constructor's parameters.
     */
    public WorkStoreHelper(Context context, ExecutorHolder executor) {
        kind = 6;
        Context applicationContext = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        constraints.ReceiverTracker batteryChargingTracker = new constraints.ReceiverTracker(applicationContext, executor,0);
        Context applicationContext2 = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        constraints.ReceiverTracker batteryNotLowTracker = new constraints.ReceiverTracker(applicationContext2, executor,1);
        Context applicationContext3 = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
        // Network callbacks on API 24 and up, a broadcast receiver below.
        constraints.ListenersHost networkStateTracker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new constraints.NetworkCallbackTracker(applicationContext3, executor): new constraints.NetworkReceiverTracker(applicationContext3, executor);
        Context applicationContext4 = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext4, "context.applicationContext");
        constraints.ReceiverTracker storageNotLowTracker = new constraints.ReceiverTracker(applicationContext4, executor,2);
        this.delegate = batteryChargingTracker;
        this.context = batteryNotLowTracker;
        this.list = networkStateTracker;
        this.set = storageNotLowTracker;
    }

    /**
     * Throws on a null context or tracker; executor is not checked.
     */
    public WorkStoreHelper(Context context, ExecutorHolder executor, constraints.ListenersHost batteryChargingTracker, constraints.ReceiverTracker batteryNotLowTracker, constraints.ListenersHost networkStateTracker, constraints.ListenersHost storageNotLowTracker) {
        kind = 6;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryChargingTracker, "batteryChargingTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryNotLowTracker, "batteryNotLowTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStateTracker, "networkStateTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageNotLowTracker, "storageNotLowTracker");
        this.delegate = batteryChargingTracker;
        this.context = batteryNotLowTracker;
        this.list = networkStateTracker;
        this.set = storageNotLowTracker;
    }

    /**
     * Kind 3 keeps the client in set, the service in delegate, the component name in context and
     * the application context in list.
     */
    public WorkStoreHelper(h0_2 client, remote.ServiceStub service, ComponentName componentName, Context appContext) {
        kind = 3;
        this.set = client;
        this.delegate = service;
        this.context = componentName;
        this.list = appContext;
    }

    public WorkStoreHelper(Context context, ExecutorHolder executor, int flags) {
        this(context, executor);
    }

    /**
     * kind comes from the caller; the group and the three views go into the slots in order.
     */
    public WorkStoreHelper(ViewGroup viewGroup, View view, View view2, View view3, int type) {
        kind = type;
        this.delegate = viewGroup;
        this.context = view;
        this.list = view2;
        this.set = view3;
    }

    /**
     * Kind 1: list collects one ActionModeWrapper per mode, and set maps each menu to its Menu
     * wrapper; both are filled lazily.
     */
    public WorkStoreHelper(Context context, ActionMode.Callback callback) {
        kind = 1;
        this.context = context;
        this.delegate = callback;
        this.list = new ArrayList();
        this.set = new collection.KeyValueMap();
    }

    /**
     * Passes the cached wrappers, so for the same mode and menu the callback sees the same objects
     * here as in createActionMode.
     */
    @Override
    public final boolean prepareActionMode(ActionModeCompat.ModeHolder mode, SupportMenu menuHost) {
        return ((ActionMode.Callback)this.delegate).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menuHost));
    }

    /**
     * Order matters here. setTransactionSuccessful runs only when insert returns normally, while
     * endTransaction in the finally runs on success and on failure alike.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        ((RoomDatabase)this.delegate).assertNotSuspendingTransaction();
        ((RoomDatabase)this.delegate).beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter)this.context).insert(systemIdInfo);
            ((RoomDatabase)this.delegate).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)this.delegate).endTransaction();
        }
    }

    public final SystemIdInfo getSystemIdInfo(WorkGenerationId workGenerationId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workGenerationId, "id");
        // The count 2 matches the two placeholders; bind positions start at 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = workGenerationId.workSpecId;
        // A null id binds SQL NULL, and work_spec_id=NULL is never true in SQL, so no row matches
        // and null is returned.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        statement.bindLong(2, workGenerationId.generation);
        ((RoomDatabase)this.delegate).assertNotSuspendingTransaction();
        SystemIdInfo systemIdInfo = null;
        Cursor cursor = util.DBUtil.query((RoomDatabase)this.delegate, statement);
        try {
            // A missing column throws here, and the finally still closes the cursor and releases
            // the statement.
            int workSpecIdColumn = util.DBUtil.columnIndexOrThrow(cursor, "work_spec_id");
            int generationColumn = util.DBUtil.columnIndexOrThrow(cursor, "generation");
            int systemIdColumn = util.DBUtil.columnIndexOrThrow(cursor, "system_id");
            // Only the first row is read; an empty result leaves systemIdInfo null.
            if (cursor.moveToFirst()) {
                systemIdInfo = new SystemIdInfo(
                    !cursor.isNull(workSpecIdColumn)?cursor.getString(workSpecIdColumn):null,
                    cursor.getInt(generationColumn),
                    cursor.getInt(systemIdColumn)
                );
            }
        } finally {
            // release hands the query back to Room's shared pool, so the statement must not be
            // used after this.
            cursor.close();
            statement.release();
        }
        return systemIdInfo;
    }

    /**
     * One Menu wrapper per SupportMenu, created on first use and reused afterwards, so callbacks for
     * the same host receive the same object.
     */
    public final Menu getMenuWrapper(SupportMenu menuHost) {
        collection.KeyValueMap menus = (collection.KeyValueMap)this.set;
        Menu item = (Menu) menus.getOrDefault(menuHost, null);
        if (item == null) {
            item = new MenuWrapper((Context)this.context, menuHost);
            menus.put(menuHost, item);
        }
        return item;
    }

    /**
     * Finds a wrapper by identity (==), so an equal but distinct ModeHolder gets a new one. That
     * new wrapper is appended and reused for that mode afterwards.
     */
    public final ActionModeCompat.ActionModeWrapper getActionModeWrapper(ActionModeCompat.ModeHolder mode) {
        ArrayList arrayList = (ArrayList)this.list;
        int size = arrayList.size();
        for (int i = 0; i < size; ++i) {
            ActionModeCompat.ActionModeWrapper wrapper = (ActionModeCompat.ActionModeWrapper)arrayList.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeCompat.ActionModeWrapper newWrapper = new ActionModeCompat.ActionModeWrapper((Context)this.context, mode);
        arrayList.add(newWrapper);
        return newWrapper;
    }

    /**
     * Depth-first sort: each node is appended to arrayList only after every node named in its list
     * in the context map, and hashSet holds the nodes on the current path. Example: with A→[B] and
     * B→[C], visit(A) yields [C, B, A]. Adding C→[A] makes the walk meet A on its own path and
     * throw.
     */
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // A node already emitted is skipped, so shared dependencies appear once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // A node with no entry in the map has no dependencies and is emitted directly.
        ArrayList arrayList2 = (ArrayList)((collection.KeyValueMap)this.context).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; ++i) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    @Override
    public final boolean createActionMode(ActionModeCompat.ModeHolder mode, SupportMenu menuHost) {
        return ((ActionMode.Callback)this.delegate).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menuHost));
    }

    /**
     * Kind 5 only: stops the view's animation, ends its transition in the container, then marks
     * the animation info's special effect complete.
     */
    @Override
    public final void onCancel() {
        ((View)this.delegate).clearAnimation();
        ((ViewGroup)this.context).endViewTransition((View)this.delegate);
        ((androidx.fragment.app.AnimationInfo)this.list).completeSpecialEffect();
    }

    @Override
    public final void onDestroyActionMode(ActionModeCompat.ModeHolder mode) {
        ((ActionMode.Callback)this.delegate).onDestroyActionMode(getActionModeWrapper(mode));
    }

    /**
     * Each click gets a new MenuItemWrapper, unlike modes and menus, and menuItem must be a
     * CompatMenuItem for the cast.
     */
    @Override
    public final boolean onActionItemClicked(ActionModeCompat.ModeHolder mode, MenuItem menuItem) {
        return ((ActionMode.Callback)this.delegate).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapper((Context)this.context, (menuapi.CompatMenuItem)menuItem));
    }
}

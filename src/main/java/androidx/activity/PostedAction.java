/*
 * Runs one of many small tasks, picked by the kind integer, against the object held in target.
 * run() switches on kind. Most cases are short UI or state updates. Some cases post this same
 * instance again to repeat: the auto-scroll, the video control ticker and the script injector.
 * Case 23 instead blocks on a reference queue until its thread is interrupted. The Room refresh is
 * split between refreshInvalidatedTables, which owns the lock, the flag and the transaction, and
 * checkUpdatedTable, which reads and resets the modification log. Every throwable from run()
 * leaves through rethrow, so checked exceptions escape without being declared.
 */
package androidx.activity;

import dispatch.ToolbarMenuHost;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.FingerprintDialogFragment;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import compat.ViewCompat;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.fenbenix.mehndidesigns.activities.SplashScreen;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.fenbenix.mehndidesigns.services.FloatingWidgetDownload;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import kotlinx.coroutines.PendingTaskHolder;

import app.download.callbacks.AudioGalleryFragment;

/**
 * Runnable that runs one of many small tasks, chosen by kind. target holds the object, and its
 * required type depends on kind. A target of the wrong type fails its cast with a
 * ClassCastException, which run() rethrows unchecked.
 */
public final class PostedAction implements Runnable {
    /**
     * Selects the case in run(). Any value without its own case, such as 9, a negative number or
     * anything above 28, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. It is final and set only by the constructor, so each
     * instance always works on the same target.
     */
    public final Object target;

    /**
     * Invalidation check. The read lock is held for the whole check, so the database cannot be
     * swapped or closed halfway through. pendingRefresh is cleared with compareAndSet, so each
     * raised flag leads to at most one refresh.
     */
    private void refreshInvalidatedTables() {
        // Only the read side of the database's closeLock is taken, so this check does not block
        // other holders of that read lock.
        Lock readLock = ((androidx.room.InvalidationTracker) this.target).database.closeLock.readLock();
        util.GeneratedCodeHelpers.checkNotNull(readLock, "readWriteLock.readLock()");
        // The lock is taken before the try, so the finally's unlock runs only once the lock is
        // actually held.
        readLock.lock();
        Set set;
        try {
            // If initialization fails, the method returns before touching pendingRefresh, so the
            // flag stays raised for a later run.
            if (((androidx.room.InvalidationTracker) this.target).ensureInitialization()) {
                if (((androidx.room.InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)) {
                    // By this point compareAndSet has already cleared the flag. If a transaction
                    // is open, this call returns without reading the log and without raising the
                    // flag again.
                    if (((androidx.room.InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    sqlite.Database database = ((androidx.room.InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();
                    // Reading the log and resetting its flags share one transaction, so the reset
                    // is committed only together with a complete read.
                    database.beginTransaction();
                    try {
                        set = checkUpdatedTable();
                        // This is reached only when checkUpdatedTable returned normally. If it
                        // threw, the transaction is never marked successful.
                        database.setTransactionSuccessful();
                    } finally {
                        // endTransaction commits when the transaction was marked successful, and
                        // rolls back when checkUpdatedTable threw before that.
                        database.endTransaction();
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (IllegalStateException e) {
            // Only these two exception types are logged and swallowed here. Any other exception
            // still runs the finally, releasing the lock, and then leaves the method.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            return;
        } catch (SQLiteException e2) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
            return;
        } finally {
            // Runs on every path out of the try, including the early returns for an uninitialized
            // tracker, a cleared flag and an open transaction.
            readLock.unlock();
            ((androidx.room.InvalidationTracker) this.target).getClass();
        }
        // Execution gets here only after the transaction block completed, so set is always
        // assigned. An empty set means no table was flagged, and no observer is notified.
        if (!set.isEmpty()) {
            androidx.room.InvalidationTracker invalidationTracker = (androidx.room.InvalidationTracker) this.target;
            // Observers are notified while holding observerMap's monitor, so adding or removing
            // an observer cannot interleave with this loop.
            synchronized (invalidationTracker.observerMap) {
                Iterator it = invalidationTracker.observerMap.iterator();
                while (true) {
                    // The map's own EntryIterator is used directly. The loop exits only by
                    // returning once hasNext() is false, after each observer wrapper has received
                    // the same set.
                    iteration.EntryIterator entryIterator = (iteration.EntryIterator) it;
                    if (!entryIterator.hasNext()) {
                        return;
                    }
                    ((androidx.room.InvalidationTracker.ObserverWrapper) ((Map.Entry) entryIterator.next()).getValue()).notifyByTableInvalidStatus(set);
                }
            }
        }
    }

    /**
     * Collects the ids of tables flagged invalidated = 1. Column 0 is read as an int id. When any
     * id is found, the cleanupStatement resets the flags. When none is found, nothing is written. A
     * null statement at that point throws IllegalStateException.
     */
    public final util.TableIdSet checkUpdatedTable() {
        androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
        util.TableIdSet tableIds = new util.TableIdSet();
        // All columns are selected, but only column 0 is read as the table id, so the loop depends
        // on the id being the first column of that table.
        Cursor cursor = tracker.database.query(new queries.RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                // Example: if rows for table ids 2 and 5 have invalidated = 1, the set ends up
                // holding 2 and 5.
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            try {
                // On failure the original throwable is rethrown, and closeFinally receives it as
                // the cause while the cursor is closed.
                throw th;
            } finally {
                util.GeneratedCodeHelpers.closeFinally(cursor, th);
            }
        }
        // On the normal path the cursor is closed with no cause, before the set is built and
        // before any write runs.
        util.GeneratedCodeHelpers.closeFinally(cursor, null);
        tableIds.build();
        // The cleanup update runs once per call, and only when at least one id was found. With ids
        // 2 and 5 it runs once, and the set {2, 5} goes back to refreshInvalidatedTables.
        if (!tableIds.isEmpty()) {
            if (((androidx.room.InvalidationTracker) this.target).cleanupStatement != null) {
                sqlite.SqlStatement cleanupStatement = ((androidx.room.InvalidationTracker) this.target).cleanupStatement;
                if (cleanupStatement == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                cleanupStatement.executeUpdate();
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
        return tableIds;
    }

    /**
     * Every case returns on its own. The switch sits inside a try so that any throwable, checked
     * or not, is passed to rethrow.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Holds the LiveData pending value between leaving the lock and calling setValue in case
        // 8.
        Object obj;
        try {
            switch (this.kind) {
                case 0:
                    try {
                        ComponentActivity.onBackPressedFallback((ComponentActivity) this.target);
                        return;
                    } catch (IllegalStateException e) {
                        // Only this exact message is ignored, so a back press that arrives after
                        // state saving does nothing. Any other IllegalStateException is rethrown.
                        if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                            return;
                        }
                        throw e;
                    }
                case 1:
                    ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                    // Rebuilds the host's options menu through its window callback.
                    Window.Callback callback = menuHost.windowCallback;
                    Menu menu = menuHost.getMenu();
                    menus.OptionsMenu optionsMenu = menu instanceof menus.OptionsMenu ? (menus.OptionsMenu) menu : null;
                    if (optionsMenu != null) {
                        // Change dispatch is paused while the menu is cleared and refilled. The
                        // finally resumes it even if a callback throws.
                        optionsMenu.stopDispatchingChanges();
                    }
                    try {
                        menu.clear();
                        // Feature id 0 is the options panel. If onCreatePanelMenu returns false,
                        // onPreparePanel is skipped by the short circuit, and either refusal
                        // clears the menu so no half-built menu remains.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                        return;
                    } finally {
                        if (optionsMenu != null) {
                            optionsMenu.startDispatchingChanges();
                        }
                    }
                case 2:
                    drawables.StatefulDrawable drawable = (drawables.StatefulDrawable) this.target;
                    // The running flag is set first, so the redraw requested by invalidateSelf
                    // sees the drawable as running.
                    drawable.setRunning(true);
                    drawable.invalidateSelf();
                    return;
                // The stored hover runnable is cleared before the drawable state refresh, so the
                // list no longer holds a pending hover callback when its state is recomputed.
                case 3:
                    ((DropDownListView) this.target).resolveHoverRunnable = null;
                    ((DropDownListView) this.target).drawableStateChanged();
                    return;
                case 4:
                    // The overflow is shown only when both the menu view and its presenter exist.
                    // Otherwise the case does nothing.
                    ActionMenuView actionMenuView = ((Toolbar) this.target).menuView;
                    if (actionMenuView != null) {
                        androidx.appcompat.widget.ActionMenuPresenter presenter = actionMenuView.presenter;
                        if (presenter != null) {
                            presenter.showOverflowMenu();
                            return;
                        }
                        return;
                    }
                    return;
                case 5:
                    FingerprintDialogFragment fingerprintFragment = (FingerprintDialogFragment) this.target;
                    // A context is needed to resolve the prompt string, so a fragment without one
                    // is left in its current state.
                    Context context = fingerprintFragment.getContext();
                    if (context == null) {
                        Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                        return;
                    } else {
                        fingerprintFragment.viewModel.setFingerprintDialogState(1);
                        fingerprintFragment.viewModel.setFingerprintDialogHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
                        return;
                    }
                case 6:
                    autoscroll.AutoScroller autoScroller = (autoscroll.AutoScroller) this.target;
                    if (autoScroller.animating) {
                        // On the first run after a start, the animator restarts from the current
                        // time. stopTime is -1, so no stop is pending.
                        if (autoScroller.needsReset) {
                            autoScroller.needsReset = false;
                            autoscroll.ScrollAnimator animator = autoScroller.scroller;
                            animator.getClass();
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            animator.startTime = currentAnimationTimeMillis;
                            animator.stopTime = -1L;
                            animator.deltaTime = currentAnimationTimeMillis;
                            animator.stopValue = 0.5f;
                        }
                        autoscroll.ScrollAnimator scrollAnimator = autoScroller.scroller;
                        // Scrolling ends once a positive stopTime plus rampDownDuration has
                        // passed, or when shouldAnimate() returns false. Example: stopTime 1000
                        // and rampDownDuration 500 end it at any time after 1500.
                        if ((scrollAnimator.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollAnimator.stopTime + scrollAnimator.rampDownDuration) || !autoScroller.shouldAnimate()) {
                            autoScroller.animating = false;
                            return;
                        }
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The cancel is sent only once, so the target drops the gesture it
                            // was tracking before the list starts moving.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A deltaTime of 0 means the reset above never ran, so there is no
                        // previous frame time to measure from.
                        if (scrollAnimator.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float value = scrollAnimator.getValueAt(currentAnimationTimeMillis2);
                        // The elapsed time since the last frame is measured, and deltaTime is
                        // moved to now, so each frame scrolls only for its own interval.
                        long elapsed = currentAnimationTimeMillis2 - scrollAnimator.deltaTime;
                        scrollAnimator.deltaTime = currentAnimationTimeMillis2;
                        // The scroll amount is elapsed × (4v − 4v²) × velocity, where v is the
                        // animator value now. That factor is 0 at v = 0 or 1 and peaks at 1 when v
                        // = 0.5. Example: 16 ms × 1 × 0.2 = 3.2, cast to 3 pixels.
                        autoscroll.ListScroller.scrollListBy(autoScroller.listView, (int) (elapsed * ((value * 4.0f) + (-4.0f * value * value)) * scrollAnimator.velocity));
                        View view = autoScroller.target;
                        // The same instance is posted for the next animation frame. The loop
                        // continues until a check above sets animating to false.
                        ViewCompat.postOnAnimation(view, this);
                        return;
                    }
                    return;
                case 7:
                    ((actions.IndexedAction) this.target).perform(0);
                    return;
                case 8:
                    // The pending value is taken and replaced by the NOT_SET marker under the lock.
                    // It is then delivered outside the lock, so a value posted during delivery is
                    // kept for a later run.
                    synchronized (((LiveData) this.target).dataLock) {
                        obj = ((LiveData) this.target).pendingData;
                        ((LiveData) this.target).pendingData = LiveData.NOT_SET;
                    }
                    ((LiveData) this.target).setValue(obj);
                    return;
                case 10:
                    // This case holds no state of its own. All locking and notification happen
                    // inside refreshInvalidatedTables.
                    refreshInvalidatedTables();
                    return;
                case 11:
                    ViewPager viewPager = (ViewPager) this.target;
                    // The pager is set to idle before populate(), so the page layout is computed
                    // for a pager that is no longer scrolling.
                    viewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
                    viewPager.populate();
                    return;
                case 12:
                    androidx.viewpager2.adapter.FragmentStateAdapter pagerAdapter = (androidx.viewpager2.adapter.FragmentStateAdapter) this.target;
                    // The grace-period flag is cleared first, so gcFragments() runs with the grace
                    // period already over.
                    pagerAdapter.isInGracePeriod = false;
                    pagerAdapter.gcFragments();
                    return;
                case 13:
                    Log.d("Runwa", "run: 1");
                    AudioGalleryFragment audioGalleryFragment = (AudioGalleryFragment) this.target;
                    // The seek bar task is posted only while a media player exists. The refresh
                    // task is rescheduled 1000 ms later either way, so this case repeats through
                    // that handler.
                    if (audioGalleryFragment.mediaPlayer != null) {
                        ((SeekBar) audioGalleryFragment.binding.set).post(new PostedTask(this, 15));
                    }
                    audioGalleryFragment.delayHandler.postDelayed(audioGalleryFragment.refreshTask, 1000L);
                    return;
                case 14:
                    androidx.appcompat.widget.WidgetClickListener clipboardTask = (androidx.appcompat.widget.WidgetClickListener) this.target;
                    // The target's own target must be a FloatingWidgetDownload, which serves as
                    // the Context for the clipboard, the resolver and the activity start.
                    Context serviceContext = (FloatingWidgetDownload) clipboardTask.target;
                    ClipboardManager clipboardManager = (ClipboardManager) serviceContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    serviceContext.getContentResolver();
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    // Stays empty when the clipboard holds no clip, so MainActivity still starts,
                    // with an empty extra.
                    String copiedText = "";
                    if (primaryClip != null) {
                        // Only the first clip item is read. Its plain text is used first, then the
                        // content behind its URI, then its intent.
                        ClipData.Item item = primaryClip.getItemAt(0);
                        item.getUri();
                        CharSequence clipText = item.getText();
                        CharSequence text = "";
                        if (clipText != null) {
                            text = clipText;
                        } else {
                            Uri uri = item.getUri();
                            if (uri != null) {
                                // Reads the text behind the clip's content URI
                                FileInputStream stream = null;
                                try {
                                    // The URI is opened as any text type. A missing file falls
                                    // back to the URI string itself, and other read errors put the
                                    // exception text in its place.
                                    stream = serviceContext.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null).createInputStream();
                                    Reader reader = new InputStreamReader(stream, "UTF-8");
                                    StringBuilder contents = new StringBuilder(128);
                                    char[] buffer = new char[8192];
                                    int read;
                                    // Reads in blocks of up to 8192 chars into a builder that
                                    // starts at 128 and grows. The loop ends when read returns -1
                                    // at end of stream, or 0.
                                    while ((read = reader.read(buffer)) > 0) {
                                        contents.append(buffer, 0, read);
                                    }
                                    text = contents.toString();
                                } catch (FileNotFoundException e) {
                                    text = uri.toString();
                                } catch (IOException e) {
                                    Log.w("ClippedData", "Failure loading text", e);
                                    text = e.toString();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException e) {
                                            Log.d("error", "" + e.getLocalizedMessage());
                                        }
                                    }
                                }
                            } else {
                                Intent intent = item.getIntent();
                                if (intent != null) {
                                    // URI_INTENT_SCHEME writes the intent in "intent:" form.
                                    text = intent.toUri(Intent.URI_INTENT_SCHEME);
                                }
                            }
                        }
                        // Whichever source was chosen above becomes the string passed on. A clip
                        // whose item has no text, URI or intent gives an empty string.
                        copiedText = text.toString();
                    }
                    // The copied link goes to the downloader home as its "myinstaurl" extra.
                    Intent launch = new Intent(serviceContext, MainActivity.class).putExtra("myinstaurl", copiedText).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("myinstaurl", copiedText);
                    new DownloadMainFragment().setArguments(bundle);
                    // FLAG_ACTIVITY_NEW_TASK, added above, is required here because the activity
                    // is started from a non-activity Context.
                    serviceContext.startActivity(launch);
                    Toast.makeText(((FloatingWidgetDownload) clipboardTask.target).getApplicationContext(), "Starting Downlaod From Coppied text  " + copiedText, Toast.LENGTH_LONG).show();
                    return;
                case 15:
                    Activity activity = ((ads.InterstitialLoader) this.target).activity;
                    InterstitialAd interstitialAd = Appcontroller.interstitialAd;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A fresh request is built for each load, with the unit id read from the
                    // splash screen. The loaded ad or the failure goes to the new callback
                    // instance.
                    InterstitialAd.load(activity, SplashScreen.interstitialUnitId, adRequest, new adcallbacks.InterstitialLoadCallback());
                    return;
                case 16:
                    // Here target is itself a PostedAction whose own target is the video-player MainActivity.
                    // Case 17 sets up exactly that nesting.
                    PostedAction outer = (PostedAction) this.target;
                    // Glide is tied to the application context, so the load is not bound to the
                    // activity's lifecycle. Thumbnail and title both come from the shared helper's
                    // current item.
                    com.bumptech.glide.Glide.with(((com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity) outer.target).hostActivity.getApplicationContext()).load(Appcontroller.helper.currentItem.thumbnail).into(((com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity) outer.target).audioImage);
                    ((com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity) outer.target).audioTitle.setText(Appcontroller.helper.currentItem.title);
                    return;
                // The thread is only created and stored by this case, not started. When it runs,
                // it executes case 16 with this instance as its target.
                case 17:
                    ((com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity) this.target).playbackThread = new Thread(new PostedAction(this, 16));
                    return;
                case 18:
                    long currentTimeMillis = System.currentTimeMillis();
                    PlayVideoActivity playVideoActivity = (PlayVideoActivity) this.target;
                    // Controls are hidden once more than 3000 ms have passed since the last
                    // interaction. Example: interaction at 10000 and now 13500 gives 3500, so they
                    // hide. When the controls are locked, only the unlock button is hidden.
                    if (currentTimeMillis - playVideoActivity.lastInteractionTime > 3000) {
                        if (!playVideoActivity.controlsLocked) {
                            PlayerControlView playerControlView = playVideoActivity.controlView;
                            if (playerControlView != null) {
                                playerControlView.hide();
                            }
                        } else {
                            ImageView imageView = playVideoActivity.enableAllControlButton;
                            if (imageView != null) {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                        View view2 = playVideoActivity.volumeRegion;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                        View view3 = playVideoActivity.brightnessRegion;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                        View view4 = playVideoActivity.seekRegion;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        }
                    }
                    // The next tick is posted every 500 ms before the player checks, so ticking
                    // continues even while no player exists.
                    playVideoActivity.allControlContainer.postDelayed(this, 500);
                    if (Appcontroller.helper.getPlayer() != null) {
                        // The title and the play/pause icon change only when isPlaying() differs
                        // from the cached wasPlaying, not on every tick.
                        if (Appcontroller.helper.getPlayer().isPlaying() != playVideoActivity.wasPlaying) {
                            playVideoActivity.wasPlaying = Appcontroller.helper.getPlayer().isPlaying();
                            if (playVideoActivity.getSupportActionBar() != null) {
                                playVideoActivity.getSupportActionBar().setTitle(Appcontroller.helper.currentItem.title);
                            }
                            if (playVideoActivity.wasPlaying) {
                                playVideoActivity.playPauseDrawable.showPause(false);
                            } else {
                                playVideoActivity.playPauseDrawable.showPlay(false);
                            }
                        }
                        if (playVideoActivity.previewTimeBar != null) {
                            // The duration is set once per new playlist item, and only when
                            // getPlaybackState() reports STATE_READY. In every other case the
                            // position is updated, unless scrubbing is set.
                            if (playVideoActivity.shownItem != Appcontroller.helper.currentItem && Appcontroller.helper.getPlayer().getPlaybackState() == Player.STATE_READY) {
                                if (playVideoActivity.getSupportActionBar() != null) {
                                    playVideoActivity.getSupportActionBar().setTitle(Appcontroller.helper.currentItem.title);
                                }
                                playVideoActivity.shownItem = Appcontroller.helper.currentItem;
                                playVideoActivity.previewTimeBar.setDuration(Appcontroller.helper.getPlayer().getDuration());
                            } else {
                                if (!Appcontroller.helper.scrubbing) {
                                    playVideoActivity.previewTimeBar.setPosition(Appcontroller.helper.getPlayer().getCurrentPosition());
                                }
                            }
                        }
                        // -1 stands for no playback controller. The list scrolls only when the
                        // index has changed since the last tick and lies within the playlist.
                        // Example: with 5 items, index 5 is stored but not scrolled to.
                        if (playVideoActivity.lastPlaylistPosition != (Appcontroller.helper.playbackController == null ? -1 : app.playlist.PlaybackController.currentIndex())) {
                            playVideoActivity.lastPlaylistPosition = Appcontroller.helper.playbackController != null ? app.playlist.PlaybackController.currentIndex() : -1;
                            int position = playVideoActivity.lastPlaylistPosition;
                            if (position >= 0 && position < Appcontroller.helper.playlist.size()) {
                                playVideoActivity.playlistView.smoothScrollToPosition(playVideoActivity.lastPlaylistPosition);
                            }
                        }
                    }
                    return;
                case 19:
                    app.video.ui.FolderListFragment folderListFragment = (app.video.ui.FolderListFragment) this.target;
                    SwipeRefreshLayout swipeRefreshLayout = folderListFragment.refreshLayout;
                    // The spinner is stopped only if it is showing, then the adapter gets the
                    // helper's current folder list.
                    if (swipeRefreshLayout.refreshing) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    folderListFragment.adapter.updateItems(Appcontroller.helper.folders);
                    return;
                case 20:
                    // target must be the String to parse, handed over together with the static
                    // activity reference.
                    DownloadVideosMain.parseCalldlApisLocalDataData(DownloadVideosMain.activity, (String) this.target);
                    return;
                case 21:
                    // target is a one-element array used as an out parameter. A caller holding the
                    // same array reads the agent string from index 0 after this runs.
                    String[] userAgentHolder = (String[]) this.target;
                    userAgentHolder[0] = new WebView(DownloadVideosMain.context).getSettings().getUserAgentString();
                    System.out.println("myresponseis111 " + userAgentHolder[0]);
                    return;
                case 22:
                    com.bumptech.glide.RequestManager request = (com.bumptech.glide.RequestManager) this.target;
                    // The request manager is registered as a listener on its own lifecycle.
                    request.lifecycle.addListener(request);
                    return;
                case 23:
                    cache.ActiveReferenceTracker referenceTracker = (cache.ActiveReferenceTracker) this.target;
                    referenceTracker.getClass();
                    // Blocks on the reference queue and cleans up each reference as it is
                    // enqueued, until the thread is interrupted: then it restores the interrupt
                    // flag and ends.
                    while (true) {
                        try {
                            while (true) {
                                referenceTracker.cleanup((cache.TrackedReference) referenceTracker.referenceQueue.remove());
                            }
                        } catch (InterruptedException e2) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                case 24:
                    MediaView mediaView = (MediaView) this.target;
                    // Old child views and the old component API are dropped before a new media
                    // view API is created from the dynamic loader. The new API is attached first
                    // and initialized second.
                    mediaView.removeAllViews();
                    mediaView.mAdComponentViewApi = null;
                    mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                    mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                    mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                    return;
                case 25:
                    WebView webView = downloader.FileDownloader.webView;
                    if (webView != null) {
                        // A blank page is loaded before the static reference is cleared, so the
                        // current page is replaced before the WebView is released.
                        webView.loadUrl("about:blank");
                    }
                    downloader.FileDownloader.setWebView(null);
                    return;
                case 26:
                    com.bumptech.glide.DownloadLinkFinder injector = (com.bumptech.glide.DownloadLinkFinder) this.target;
                    // Without a WebView, the case ends without rescheduling, which also stops the
                    // 100 ms repeat.
                    WebView webView2 = (WebView) injector.webView;
                    if (webView2 != null) {
                        // The decoded body is wrapped in a javascript: URL as an immediately
                        // invoked function, so loadUrl runs it in the current page.
                        StringBuilder script = new StringBuilder("javascript: (function() {");
                        String decoded = null;
                        try {
                            decoded = new String(Base64.decode("aWYgKHdpbmRvdy5sb2NhdGlvbi5ocmVmLmluZGV4T2YoJ2Vycm9yLmh0bWwnKSAhPT0gLTEpIHsKICAgIHhHZXR0ZXIuZXJyb3Iod2luZG93LmxvY2F0aW9uLmhyZWYpOwp9IGVsc2UgewogICAgc2Vjb25kcyA9IDA7CiAgICBkaXNwbGF5KCk7CgogICAgdmFyIHJlZ2V4ID0gL2hyZWY9JyguKiknL2dtLAogICAgICAgIHN0ciA9IGRvY3VtZW50LmJvZHkuaW5uZXJIVE1MLAogICAgICAgIG07CgogICAgaWYgKChtID0gcmVnZXguZXhlYyhzdHIpKSAhPT0gbnVsbCkgewogICAgICAgIGRsKG1bMV0pOwogICAgfQoKICAgIGZ1bmN0aW9uIGRsKHVybCkgewogICAgICAgIHZhciBhbmNob3IgPSBkb2N1bWVudC5jcmVhdGVFbGVtZW50KCdhJyk7CiAgICAgICAgYW5jaG9yLnNldEF0dHJpYnV0ZSgnaHJlZicsIHVybCk7CiAgICAgICAgYW5jaG9yLnNldEF0dHJpYnV0ZSgnZG93bmxvYWQnLCBkb2N1bWVudC50aXRsZSk7CiAgICAgICAgYW5jaG9yLnN0eWxlLmRpc3BsYXkgPSAnbm9uZSc7CiAgICAgICAgZG9jdW1lbnQuYm9keS5hcHBlbmRDaGlsZChhbmNob3IpOwogICAgICAgIGFuY2hvci5jbGljaygpOwogICAgICAgIGRvY3VtZW50LmJvZHkucmVtb3ZlQ2hpbGQoYW5jaG9yKTsKICAgIH0KCn0=".getBytes("UTF-8"), 0));
                        } catch (UnsupportedEncodingException e3) {
                            e3.printStackTrace();
                        }
                        script.append(decoded);
                        script.append("})()");
                        webView2.loadUrl(script.toString());
                        // Runs again every 100 ms until the task is marked as finished
                        if (injector.finished) {
                            return;
                        }
                        ((Handler) injector.handler).postDelayed(this, 100L);
                        return;
                    }
                    return;
                case 27:
                    // target holds the injector that case 26 checks, through the session's
                    // injector field.
                    injection.ScriptInjectionTask session = (injection.ScriptInjectionTask) this.target;
                    // Setting finished marks the injector done, so the repeating case 26 stops at
                    // its next run.
                    session.injector.stop();
                    session.injector.finished = true;
                    // The result is delivered with null after stop() and the finished flag are
                    // set.
                    com.bumptech.glide.DownloadLinkFinder.deliverResult(session.injector, null);
                    return;
                case 28:
                    WebView webView3 = fonts.BackgroundWebViewHolder.webView;
                    if (webView3 != null) {
                        // Same order as case 25, but for the font holder's WebView: blank the page
                        // first, then drop the static reference.
                        webView3.loadUrl("about:blank");
                    }
                    fonts.BackgroundWebViewHolder.setWebView(null);
                    return;
                default:
                    // The pending task is run first and the holder is cleared afterwards. If
                    // runPending throws, the holder is not cleared.
                    PendingTaskHolder.runPending();
                    PendingTaskHolder.setPending(null);
                    return;
            }
        } catch (Throwable th2) {
            // rethrow never returns. Declaring a RuntimeException return only lets this line
            // compile as a throw.
            throw rethrow(th2);
        }
    }

    /**
     * kind selects the task in run(), and target must have the type that task casts to.
     */
    public PostedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}

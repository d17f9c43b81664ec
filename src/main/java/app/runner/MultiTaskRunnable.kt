/*
 * Runs one of several jobs picked by an integer task type: starting WorkManager work in the
 * foreground, re-posting repeating UI tasks, loading device videos from MediaStore, or building
 * and showing an in-app message popup. Its five nullable fields carry that job's arguments as
 * untyped values, and each branch of run casts them to the types it needs. Three constructors fill
 * them: two set every field directly in different parameter orders, and a third prepares the video
 * load with a main-thread Handler and a column projection. Tasks 1 to 4 post themselves again
 * after a delay, so one instance keeps running until its handler stops it. The video load and the
 * foreground start hand their results back through a Handler or a FutureCompleter.
 */
package app.runner

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.room.AppSettings
import androidx.work.StaticHelpers

import app.compat.PopupLayerUtil
import app.concurrent.CancelledMarker
import app.concurrent.FutureCompleter
import app.dispatch.TaskDispatcher
import app.listeners.LinkCollectorTask
import app.ui.NullChecks
import app.video.VideoItem
import app.video.VideoLoaderListener
import app.work.foreground.WorkServiceIntents
import app.work.model.ExecutorHolder
import app.work.model.WorkSpecMapper

import com.fenbenix.mehndidesigns.R
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import com.onesignal.CardAnimationListener
import com.onesignal.DismissRunnable
import com.onesignal.InAppMessageView
import com.onesignal.OSViewUtils
import com.onesignal.OneSignalBounceInterpolator
import com.onesignal.Position

import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import java.util.UUID

/**
 * Runnable whose work is chosen by [taskType]; the other fields hold the
 * arguments of that task.
 */
class MultiTaskRunnable : Runnable {
    /**
     * Picks the branch of run: 0 starts foreground work, 1 to 4 post a LinkCollectorTask and
     * reschedule, 5 loads videos, and any other value builds the in-app message popup.
     */
    @JvmField val taskType: Int
    /**
     * Every argument field is untyped, and each branch casts it to what it expects; a wrong type
     * throws ClassCastException inside run, which only task 0 catches and passes on.
     */
    @JvmField val owner: Any?
    @JvmField val handler: Any?
    @JvmField val firstArg: Any?
    @JvmField val context: Any?
    @JvmField val payload: Any?

    constructor(
        taskType: Int,
        handler: Handler?,
        firstArg: Serializable?,
        context: Serializable?,
        payload: Serializable?,
        owner: Any?
    ) {
        // Used when the handler is a real Handler and the three middle arguments are Serializable;
        // the values are stored unchanged under the same field names.
        this.taskType = taskType
        this.owner = owner
        this.handler = handler
        this.firstArg = firstArg
        this.context = context
        this.payload = payload
    }

    /**
     * Same fields as the first constructor but with no type limits and a different parameter order
     * (payload first, taskType last), so callers must match this order exactly.
     */
    constructor(payload: Any?, owner: Any?, handler: Any?, firstArg: Any?, context: Any?, taskType: Int) {
        this.taskType = taskType
        this.payload = payload
        this.owner = owner
        this.handler = handler
        this.firstArg = firstArg
        this.context = context
    }

    /**
     * Prepares task 5: the results go back through a Handler on the main looper, the listener
     * becomes the owner, and the holder is kept as the payload.
     */
    constructor(holder: ExecutorHolder, listener: VideoLoaderListener, context: Context) {
        this.taskType = 5
        this.payload = holder
        this.handler = Handler(Looper.getMainLooper())
        // Task 5 reads these columns by position: 0 path, 1 duration in milliseconds, 3
        // resolution, 4 date added in seconds and 5 id, so reordering this array changes what each
        // item gets.
        this.firstArg = arrayOf("_data", "duration", "title", "resolution", "date_added", "_id")
        this.owner = listener
        this.context = context
    }

    /**
     * Takes one pass of the selected task; tasks 1 to 4 also queue this same instance again on
     * their handler.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Starts the work in the foreground unless the result was cancelled meanwhile.
                val completer = owner as FutureCompleter
                // The try covers the casts and the lookup too, so any failure here reaches the
                // completer and does not escape run.
                try {
                    // A cancelled result skips the start but still falls through to set(null), so
                    // the future always completes.
                    if (completer.result !is CancelledMarker) {
                        val workId = (handler as UUID).toString()
                        val workSpec = (payload as WorkForegroundUpdater).store.find(workId)
                        // Work that is unknown or already finished cannot be put in the
                        // foreground; the exception thrown here is caught below and becomes the
                        // future's failure.
                        if (workSpec == null || StaticHelpers.isFinished(workSpec.state)) {
                            throw IllegalStateException(
                                "Calls to setForegroundAsync() must complete before a ListenableWorker " +
                                        "signals completion of work by returning an instance of Result."
                            )
                        }
                        (payload as WorkForegroundUpdater).registry
                            .putResult(workId, firstArg as androidx.work.ForegroundInfo)
                        // The ForegroundInfo is stored in the registry under the work id before
                        // the service intent is built from the mapped spec, so the service can
                        // find it under that id once it starts.
                        val intent = WorkServiceIntents.create(
                            context as Context,
                            WorkSpecMapper.map(workSpec),
                            firstArg as androidx.work.ForegroundInfo
                        )
                        (context as Context).startService(intent)
                    }
                    // Completes with null both after a successful start and after a cancelled one.
                    completer.set(null)
                } catch (th: Throwable) {
                    // Any Throwable, including ClassCastException from a wrong argument, fails the
                    // future and leaves the service unstarted.
                    completer.setException(th)
                }
            }
            // Posts mode 0 of LinkCollectorTask on the activity's UI thread, then queues this
            // runnable again after 3500 ms; nothing in run stops the repetition.
            1 -> {
                val activity = owner as MainActivityNewUi
                activity.runOnUiThread(
                    LinkCollectorTask(
                        0,
                        handler as Handler,
                        firstArg as kotlin.jvm.internal.Ref.ObjectRef<*>,
                        context as kotlin.jvm.internal.Ref.ObjectRef<*>,
                        payload as BooleanArray,
                        activity
                    )
                )
                (handler as Handler).postDelayed(this, 3500L)
            }
            // Like task 1 but with list arguments, a BooleanRef flag, mode 1 and a 2000 ms
            // interval.
            2 -> {
                val activity = owner as MainActivityNewUi
                activity.runOnUiThread(
                    LinkCollectorTask(
                        1,
                        handler as Handler,
                        firstArg as ArrayList<*>,
                        context as ArrayList<*>,
                        payload as kotlin.jvm.internal.Ref.BooleanRef,
                        activity
                    )
                )
                (handler as Handler).postDelayed(this, 2000L)
            }
            // Works like task 1 but goes through the fragment's selected activity and passes the
            // fragment as owner.
            3 -> {
                val fragment = owner as DownloadMainFragment
                val activity = fragment.myselectedActivity
                // With no activity, the UI post is skipped for this pass, but the rescheduling
                // below still happens, so polling continues until an activity appears.
                if (activity != null) {
                    NullChecks.checkNotNull(activity)
                    activity.runOnUiThread(
                        LinkCollectorTask(
                            2,
                            handler as Handler,
                            firstArg as kotlin.jvm.internal.Ref.ObjectRef<*>,
                            context as kotlin.jvm.internal.Ref.ObjectRef<*>,
                            payload as BooleanArray,
                            fragment
                        )
                    )
                }
                (handler as Handler).postDelayed(this, 3500L)
            }
            // Fragment version of task 2: mode 3 and a 2000 ms interval, rescheduled even when the
            // fragment has no activity.
            4 -> {
                val fragment = owner as DownloadMainFragment
                val activity = fragment.myselectedActivity
                if (activity != null) {
                    activity.runOnUiThread(
                        LinkCollectorTask(
                            3,
                            handler as Handler,
                            firstArg as ArrayList<*>,
                            context as ArrayList<*>,
                            payload as kotlin.jvm.internal.Ref.BooleanRef,
                            fragment
                        )
                    )
                }
                (handler as Handler).postDelayed(this, 2000L)
            }
            5 -> {
                // Loads the device videos in the sort order chosen in the settings.
                val cursor: Cursor?
                val uri: Uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        MediaStore.Video.Media.getContentUri("external")
                    else
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                Log.d("VideoLoader", "pick video from device path = ${123456}")
                val ctx = context as Context
                val cols = firstArg as Array<String>
                // Reads the sort key (default "Date") and then the order key (default "From new to
                // old") from preferences to choose the ORDER BY clause; a sort key that matches
                // none of the four values gives a null cursor.
                cursor = when {
                    AppSettings.preferences.getString("key_sort_By", "Date") == "Name" -> when {
                        AppSettings.preferences.getString("key_sort_new_old", "From new to old") == "From A to Z" ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "_data DESC")
                        else ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "title ASC")
                    }
                    AppSettings.preferences.getString("key_sort_By", "Date") == "Date" -> when {
                        AppSettings.preferences.getString("key_sort_new_old", "From new to old") == "From old to new" ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "datetaken DESC")
                        else ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "datetaken ASC")
                    }
                    AppSettings.preferences.getString("key_sort_By", "Date") == "Size" -> when {
                        AppSettings.preferences.getString("key_sort_new_old", "From new to old") == "From small to big" ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "_size DESC")
                        else ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "_size ASC")
                    }
                    AppSettings.preferences.getString("key_sort_By", "Date") == "Length" -> when {
                        AppSettings.preferences.getString("key_sort_new_old", "From new to old") == "From short to long" ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "duration DESC")
                        else ->
                            ctx.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, "duration ASC")
                    }
                    else -> null
                }
                val handler = handler as Handler
                // A null cursor posts a PostedTask built from this runnable and 19 to the main
                // handler instead of a list.
                if (cursor == null) {
                    handler.post(androidx.activity.PostedTask(this, 19))
                } else {
                    val items = ArrayList<VideoItem>()
                    // The cursor is walked from its last row to its first.
                    if (cursor.moveToLast()) {
                        do {
                            val path = cursor.getString(cursor.getColumnIndex(cols[0]))
                            // Rows whose path is null or whose file is no longer on disk are left
                            // out of the list.
                            if (path != null && File(path).exists()) {
                                val file = File(path)
                                // Duration is stored in milliseconds; for example 3725000 becomes
                                // 3725 seconds, split below into 1 hour, 2 minutes and 5 seconds.
                                val lengthSec = cursor.getLong(cursor.getColumnIndex(cols[1])) / 1000L
                                // Under an hour takes the short format resource and an hour or
                                // more takes the long one; all three values are passed either way.
                                val durationFormat = ctx.resources
                                    .getString(if (lengthSec / 3600L == 0L) R.string.durationformatshort else R.string.durationformatlong)
                                val lengthStr = String.format(
                                    durationFormat,
                                    lengthSec / 3600L, lengthSec % 3600L / 60L, lengthSec % 3600L % 60L
                                )
                                val name = file.name
                                val resStr = cursor.getString(cursor.getColumnIndex(cols[3]))
                                val dateAddedStr = cursor.getString(cursor.getColumnIndex(cols[4]))
                                cursor.getLong(cursor.getColumnIndex(cols[5]))
                                dateAddedStr?.let {
                                    DateFormat.format("dd/MM/yyyy", it.toLong() * 1000L).toString()
                                }
                                // A row is only turned into an item when it has a resolution, so
                                // videos without one are left out.
                                if (resStr != null && file.exists()) {
                                    val fileBytes = file.length().toFloat()
                                    val videoFolder = file.parentFile
                                    if (videoFolder.exists()) {
                                        videoFolder.name
                                    }
                                    val format = DecimalFormat("0.00")
                                    var sizeStr = ""
                                    // Sizes use powers of 1024; for example 5242880 bytes is at
                                    // least 1048576 and below the Gb limit, so it gives "5.00 Mb".
                                    // A file of 1099511627776 bytes or more matches no case and
                                    // keeps the empty string.
                                    when {
                                        fileBytes < 1.048576E6f  -> sizeStr = "" + format.format((fileBytes / 1024.0F).toDouble()) + " Kb"
                                        fileBytes < 1.0737418E9f -> sizeStr = "" + format.format((fileBytes / 1.048576E6F).toDouble()) + " Mb"
                                        fileBytes < 1.0995116E12f -> sizeStr = "" + format.format((fileBytes / 1.0737418E9F).toDouble()) + " Gb"
                                    }
                                    items.add(VideoItem(name, path, lengthStr, sizeStr, resStr))
                                }
                            }
                        } while (cursor.moveToPrevious())
                    }
                    // The cursor is closed before the list goes out; the list is posted to the
                    // main handler inside a TaskDispatcher built with 23 and this runnable.
                    cursor.close()
                    handler.post(TaskDispatcher(23, this, items))
                }
            }
            else -> {
                // Wraps the in-app message web view in a card and shows it in a popup window.
                val view = payload as InAppMessageView
                // Without a web view nothing is built or shown, and no dismiss is scheduled.
                val webView = view.webView
                if (webView != null) {
                    // The owner field holds the web view's layout params in this branch.
                    webView.setLayoutParams(owner as RelativeLayout.LayoutParams)
                    val host = view.currentActivity
                    val appContext = host.applicationContext
                    val wrapLp = handler as RelativeLayout.LayoutParams?
                    val action = firstArg as com.onesignal.DraggableRelativeLayout.Params
                    // The draggable layout is built on the application context and stored on the
                    // view, so later steps can find the card inside it by tag.
                    val messageLayout = com.onesignal.DraggableRelativeLayout(appContext)
                    view.draggableRelativeLayout = messageLayout
                    if (wrapLp != null) {
                        messageLayout.setLayoutParams(wrapLp)
                    }
                    messageLayout.setParams(action)
                    messageLayout.listener = com.onesignal.DraggableListener(view, 0)
                    // A View can have only one parent, so the web view's old parent is cleared
                    // first; without this, adding it to the card would throw
                    // IllegalStateException.
                    if (webView.getParent() != null) {
                        (webView.getParent() as ViewGroup).removeAllViews()
                    }
                    // The card fills the width and, for full-screen positions, the height as well;
                    // otherwise it wraps its content and is centred in the draggable layout.
                    val cardView = androidx.cardview.widget.CardView(appContext, null)
                    val cardLp = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (view.displayLocation === Position.FULL_SCREEN) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    cardLp.addRule(RelativeLayout.CENTER_IN_PARENT)
                    cardView.setLayoutParams(cardLp)
                    // API 23 gets no card shadow; every other API level gets 5 dp of elevation.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        cardView.setCardElevation(0.0f)
                    } else {
                        cardView.setCardElevation(OSViewUtils.dpToPx(5).toFloat())
                    }
                    cardView.setRadius(OSViewUtils.dpToPx(8).toFloat())
                    cardView.setClipChildren(false)
                    cardView.setClipToPadding(false)
                    cardView.setPreventCornerOverlap(false)
                    cardView.setCardBackgroundColor(android.graphics.Color.TRANSPARENT)
                    // This tag is how the animation code below finds the card again inside the
                    // draggable layout.
                    cardView.setTag("IN_APP_MESSAGE_CARD_VIEW_TAG")
                    cardView.addView(webView)
                    // The message margins become padding of the draggable layout, with children
                    // and padding unclipped so the card's shadow and animations can draw outside
                    // it.
                    messageLayout.setPadding(
                        view.marginPxSizeLeft, view.marginPxSizeTop, view.marginPxSizeRight, view.marginPxSizeBottom
                    )
                    messageLayout.setClipChildren(false)
                    messageLayout.setClipToPadding(false)
                    messageLayout.addView(cardView)
                    val relativeLayout = RelativeLayout(appContext)
                    view.parentRelativeLayout = relativeLayout
                    relativeLayout.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    relativeLayout.setClipChildren(false)
                    relativeLayout.setClipToPadding(false)
                    relativeLayout.addView(messageLayout)
                    // Taken from hasBackground, this flag makes the popup fill the screen and
                    // keeps the gravity at 0; otherwise the popup is pageWidth wide and wraps its
                    // height.
                    val isFullScreen = view.hasBackground
                    val width = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else view.pageWidth
                    val height = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    // The final true makes the popup focusable, and the transparent background
                    // drawable keeps the area around the card see-through.
                    val popupWindow = PopupWindow(relativeLayout, width, height, true)
                    view.popupWindow = popupWindow
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupWindow.setTouchable(true)
                    popupWindow.setClippingEnabled(false)
                    // Ordinal 0 docks the popup at the top, 1 at the bottom, and 2 or 3 centres it
                    // horizontally; other ordinals, and the full-screen case, leave gravity at 0.
                    var gravity = 0
                    if (!isFullScreen) {
                        when (view.displayLocation.ordinal) {
                            // Full-screen display keeps 0.
                            0    -> gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            1    -> gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            2, 3 -> gravity = Gravity.CENTER_HORIZONTAL
                            else -> {}
                        }
                    }
                    // Full-bleed content uses a panel window type and all other content an
                    // attached dialog type, set through PopupLayerUtil before the popup is shown.
                    val windowType = if (view.messageContent.isFullBleed) WindowManager.LayoutParams.TYPE_APPLICATION_PANEL else WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                    PopupLayerUtil.setWindowType(popupWindow, windowType)
                    // Anchored to the activity's decor root with zero offset, so the gravity alone
                    // decides where it sits.
                    popupWindow.showAtLocation(host.window.getDecorView().rootView, gravity, 0, 0)
                    // Entry animations run only when a message controller exists, and they use the
                    // Position held in the context field rather than displayLocation.
                    if (view.messageController != null) {
                        val displayType = context as Position
                        val messageLayoutInner = view.draggableRelativeLayout
                        val cardViewInner = messageLayoutInner.findViewWithTag<CardView>("IN_APP_MESSAGE_CARD_VIEW_TAG")
                        val animListener = CardAnimationListener(view, cardViewInner)
                        when (displayType.ordinal) {
                            0 -> {
                                // Slides in from above by the web view height plus top margin; a
                                // 600 px view with a 24 px margin starts at -624 px and settles at
                                // 0 over 1000 ms.
                                val distance = -view.webView.height - view.marginPxSizeTop
                                val interpolator = OneSignalBounceInterpolator()
                                val anim = TranslateAnimation(0.0f, 0.0f, distance.toFloat(), 0.0f)
                                anim.setDuration(1000L)
                                anim.setInterpolator(interpolator)
                                anim.setAnimationListener(animListener)
                                cardViewInner.setAnimation(anim)
                                anim.start()
                            }
                            1 -> {
                                // The bottom case mirrors the top one, starting below by the
                                // height plus bottom margin.
                                val distance2 = view.webView.height + view.marginPxSizeBottom
                                val interpolator2 = OneSignalBounceInterpolator()
                                val anim2 = TranslateAnimation(0.0f, 0.0f, distance2.toFloat(), 0.0f)
                                anim2.setDuration(1000L)
                                anim2.setInterpolator(interpolator2)
                                anim2.setAnimationListener(animListener)
                                cardViewInner.setAnimation(anim2)
                                anim2.start()
                            }
                            // Centred positions scale the whole draggable layout instead of the
                            // card and fade the backdrop colour from empty to full alongside it.
                            2, 3 -> {
                                val interpolator3 = OneSignalBounceInterpolator()
                                // The layout grows from 0 to full size around its centre.
                                val anim3 = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                                anim3.setDuration(1000L)
                                anim3.setInterpolator(interpolator3)
                                anim3.setAnimationListener(animListener)
                                messageLayoutInner.setAnimation(anim3)
                                val colorAnimator = InAppMessageView.animateBackgroundColor(
                                    relativeLayout, InAppMessageView.ACTIVITY_BACKGROUND_COLOR_EMPTY, InAppMessageView.ACTIVITY_BACKGROUND_COLOR_FULL, null
                                )
                                anim3.start()
                                colorAnimator.start()
                            }
                            else -> {}
                        }
                    }
                    val delaySeconds = view.dismissDuration
                    // A duration of zero or less turns auto-dismiss off, and an already scheduled
                    // dismiss is not replaced; NaN also gets through this test, because comparing
                    // NaN always fails.
                    if (!(delaySeconds <= 0.0) && view.scheduleDismissRunnable == null) {
                        val task = DismissRunnable(view, 0)
                        view.scheduleDismissRunnable = task
                        // Seconds are truncated before converting, so 2.7 seconds gives a 2000 ms
                        // delay.
                        view.handler.postDelayed(task, delaySeconds.toLong() * 1000L)
                    }
                }
            }
        }
    }
}

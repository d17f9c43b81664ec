/*
 * Wraps one object and one integer code in a Runnable, so many unrelated deferred actions share
 * one class. The constructor stores both, and run() switches on the code, casts the object to the
 * type that branch expects and performs that one action. The branches cover lifecycle and
 * back-press dispatch, WorkManager and Room bookkeeping, library callbacks, app toasts and
 * dialogs, a rate prompt window and a video download over HTTP. The code-to-type pairing is kept
 * only by whoever builds the task, so a mismatched pair fails with ClassCastException when run()
 * executes, not at construction. Instances share no state, and each branch acts only on its own
 * target's fields.
 */
package androidx.activity;

import model.WorkSpecDao;
import app.work.model.WorkSpecRecord;
import app.work.model.WorkStoreHelper;

import app.dispatch.AlertDialogBuilder;
import app.dispatch.TaskDispatcher;

import util.GeneratedCodeHelpers;

import workmanager.WorkManagerProvider;

import futures.CancelledMarker;
import futures.FutureCompleter;

import logging.LogTags;

import constraints.ConstraintChecker;

import selnedor.CoinSpendTask;

import app.download.callbacks.AudioGalleryFragment;

import profile.ProfileLookupTask;

import app.video.list.AdViewHolder;

import app.runner.MultiTaskRunnable;

import callbacks.ResultCallback;

import downloads.FileDownloader;

import guard.GuardedTask;

import web.StopLoadingTask;
import web.WebPageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.BulkDownloaderProfileActivity;
import com.fenbenix.mehndidesigns.activities.DialogActionListener;
import com.fenbenix.mehndidesigns.activities.GalleryActivity;
import com.fenbenix.mehndidesigns.activities.ItemClickListener;
import com.fenbenix.mehndidesigns.activities.ScraperWebViewClient;
import com.fenbenix.mehndidesigns.activities.SplashCountdownTimer;
import com.fenbenix.mehndidesigns.activities.SplashScreen;
import com.fenbenix.mehndidesigns.activities.newUi.GalleryActivityNewUi;
import com.fenbenix.mehndidesigns.services.MyFirebaseMessagingService;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import zaltaro.DownloadSession;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobCancellationException;

import okhttp3.Request;
import okhttp3.ResponseWrapper;
import okhttp3.MultipartBodyBuilderWrapper;
import okhttp3.MultipartBodyWrapper;
import okhttp3.ResponseBodyWrapper;
import okhttp3.RequestBuilderWrapper;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.concurrent.TimedSemaphore;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;
import org.json.JSONObject;

// Runs one of several posted tasks, chosen by kind, on the object held in target.
public final class PostedTask implements Runnable {
   /**
    * Selects the branch in run(), and target must have the type that branch casts to. 24 has no case
    * of its own, so it goes to default, which casts target to FailableRunnable.
    */
   public final int kind;
   /**
    * The object the chosen branch of run() acts on. It is never checked against kind, and the
    * constructor does not reject null.
    */
   public final Object target;

   /**
    * Stores the pair exactly as given, with no check. The payload type is fixed only by what run()
    * casts to for that caseId; for example, caseId 28 needs a TimedSemaphore.
    */
   public PostedTask(Object payload, int caseId) {
      this.kind = caseId;
      this.target = payload;
   }

   // Hands the work to the worker named in the input data once its constraints are met.
   private final void setupAndRunConstraintTrackingWork() {
      // Only kind 6 reaches this method, so target is cast without a check. Each path either
      // completes worker.future once, with Failure or Retry, or starts the delegate, or does
      // nothing when the future is already cancelled.
      ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
      GeneratedCodeHelpers.checkNotNullParameter(worker, "this$0");
      // An already cancelled future ends the method here, with no delegate created and the future
      // left untouched.
      if (worker.future.value instanceof CancelledMarker) {
      } else {
         // The delegate's class name is read from the worker's input data under this key.
         String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
         Logger logger = Logger.get();
         GeneratedCodeHelpers.checkExpressionValue(logger, "get()");
         String tag = LogTags.TAG;
         boolean noClassName;
         // Null and empty are treated alike, so an empty string sets noClassName to true, just as
         // null does.
         if (className != null && className.length() != 0) {
            noClassName = false;
         } else {
            noClassName = true;
         }

         WorkSpecRecord workSpec;
         if (noClassName) {
            logger.error(tag, "No worker to delegate to.");
            FutureCompleter future = worker.future;
            GeneratedCodeHelpers.checkExpressionValue(future, "future");
            // A missing class name, a missing delegate and a missing work spec all complete with
            // Failure. Unmet constraints complete with Retry, the result logged as a retry request.
            future.complete(new androidx.work.ListenableWorker.Result.Failure());
         } else {
            // The factory builds the delegate from the class name and this worker's own
            // parameters. A null result takes the last else branch and completes with Failure. The
            // result is stored on the worker and read back just before startWork is called.
            worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.workerParameters);
            if (worker.delegate != null) {
               WorkManagerProvider workManager = WorkManagerProvider.getInstance(worker.getApplicationContext());
               WorkSpecDao workSpecDao = workManager.database.workSpecDao();
               String workId = worker.getId().toString();
               GeneratedCodeHelpers.checkExpressionValue(workId, "id.toString()");
               // The work spec is looked up by this worker's own id, so the constraints checked
               // below are the ones stored for this work item.
               workSpec = workSpecDao.getWorkSpec(workId);
               if (workSpec == null) {
                  FutureCompleter future = worker.future;
                  GeneratedCodeHelpers.checkExpressionValue(future, "future");
                  future.complete(new androidx.work.ListenableWorker.Result.Failure());
               } else {
                  WorkStoreHelper trackers = workManager.trackers;
                  GeneratedCodeHelpers.checkExpressionValue(trackers, "workManagerImpl.trackers");
                  // The checker gets a one-element list holding that spec and is then asked about
                  // the same id, so its answer covers only this work item.
                  ConstraintChecker constraintChecker = new ConstraintChecker(trackers, worker);
                  constraintChecker.updateWorkSpecs(com.bumptech.glide.AppUtils.listOf(workSpec));
                  String delegateId = worker.getId().toString();
                  GeneratedCodeHelpers.checkExpressionValue(delegateId, "id.toString()");
                  if (constraintChecker.allConstraintsMet(delegateId)) {
                     logger.debug(tag, "Constraints met for delegate " + className);

                     try {
                        ListenableWorker delegate = worker.delegate;
                        GeneratedCodeHelpers.checkNotNull(delegate);
                        ListenableFuture startFuture = delegate.startWork();
                        GeneratedCodeHelpers.checkExpressionValue(startFuture, "delegate!!.startWork()");
                        // When the delegate's future finishes, a TaskDispatcher built with code 9,
                        // the worker and startFuture runs on the worker's background executor.
                        startFuture.addListener(new TaskDispatcher(9, worker, startFuture), worker.getBackgroundExecutor());
                     } catch (Throwable error) {
                        String message = "Delegated worker " + className + " threw exception in startWork.";
                        // The exception is logged with its stack trace only when the logger's
                        // level is 3 or lower.
                        if (logger.loggingLevel <= 3) {
                           Log.d(tag, message, error);
                        }
                        // The areConstraintsUnmet flag is read under worker.lock. When set, a
                        // throwing startWork becomes a retry rather than a Failure result.
                        synchronized(worker.lock) {
                           if (worker.areConstraintsUnmet) {
                              logger.debug(tag, "Constraints were unmet, Retrying.");
                              worker.future.complete(new androidx.work.ListenableWorker.Result.Retry());
                              return;
                           }

                           worker.future.complete(new androidx.work.ListenableWorker.Result.Failure());
                        }
                     }
                  } else {
                     logger.debug(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                     FutureCompleter future = worker.future;
                     GeneratedCodeHelpers.checkExpressionValue(future, "future");
                     future.complete(new androidx.work.ListenableWorker.Result.Retry());
                  }
               }
            } else {
               // Unlike the empty-name case, this path logs at debug level rather than error, but
               // it completes with the same Failure.
               logger.debug(tag, "No worker to delegate to.");
               FutureCompleter future = worker.future;
               GeneratedCodeHelpers.checkExpressionValue(future, "future");
               future.complete(new androidx.work.ListenableWorker.Result.Failure());
            }
         }
      }
   }

   @Override
   public final void run() {
      // Each case casts target afresh and returns, so one call runs at most one action. Any kind
      // not listed, including negative values and values above 28, falls through to default.
      switch(this.kind) {
      // Asks the activity to rebuild its menu.
      case 0:
         ((ComponentActivity)this.target).invalidateMenu();
         return;
      case 1:
         // Back-press handling is passed to the dialog class's static fallback, with this dialog
         // as the argument.
         ComponentDialog.onBackPressedFallback((ComponentDialog)this.target);
         return;
      case 2:
         ((OnBackPressedDispatcher)this.target).onBackPressed();
         return;
      case 3: {
         ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.target;
         // Fails fast on a null owner, before either counter is read.
         GeneratedCodeHelpers.checkNotNullParameter(owner, "this$0");
         // ON_PAUSE goes out only when resumedCounter is zero, and that sets pauseSent.
         if (owner.resumedCounter == 0) {
            owner.pauseSent = true;
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
         }

         // ON_STOP needs both a zero startedCounter and a pause already sent, so stop is never
         // dispatched before pause.
         if (owner.startedCounter == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // stopSent is set only after the registry has handled ON_STOP.
            owner.stopSent = true;
         }

         return;
      }
      case 4: {
         androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker)this.target;
         // The flag is cleared and observedTableTracker notified while holding trackerLock, so both
         // happen as one step for anyone else using that lock.
         synchronized(tracker.trackerLock) {
            tracker.initialized = false;
            tracker.observedTableTracker.resetTriggerState();
         }

         return;
      }
      case 5: {
         // Carries cancellation from the future over to the coroutine. If the future holds the
         // cancelled marker, the worker's job is cancelled with an exception naming that same job;
         // otherwise nothing happens.
         CoroutineWorker worker = (CoroutineWorker)this.target;
         GeneratedCodeHelpers.checkNotNullParameter(worker, "this$0");
         if (worker.future.value instanceof CancelledMarker) {
            CompletableJob job = worker.job;
            job.cancel(new JobCancellationException("Job was cancelled", null, job));
         }

         return;
      }
      case 6:
         this.setupAndRunConstraintTrackingWork();
         return;
      case 7:
         // Delegates to the activity's static runPendingAction with the activity as argument.
         BulkDownloaderProfileActivity.runPendingAction((BulkDownloaderProfileActivity)this.target);
         return;
      case 8: {
         // The watcher's activity is cast to BulkDownloaderProfileActivity, so a watcher bound to
         // any other activity throws ClassCastException here, before the toast.
         AppCompatActivity activity = (BulkDownloaderProfileActivity)((androidx.recyclerview.widget.LoadMoreScrollWatcher)this.target).activity;
         com.bumptech.glide.AppUtils.showToast(activity, activity.getResources().getString(R.string.taptoloadmore));
         return;
      }
      case 9: {
         GalleryActivity activity = (GalleryActivity)this.target;
         // The boolean is appended to the text, so the toast reads, for example, "Lock Enabled
         // true".
         com.bumptech.glide.AppUtils.showToast(activity, "Lock Enabled " + activity.bioEnabled);
         return;
      }
      case 10: {
         SplashScreen screen = (SplashScreen)this.target;
         // getClass() throws NullPointerException on a null target before the user agent is read.
         screen.getClass();

         try {
            // The user agent is cached in a static field of AppUtils. A SplashCountdownTimer,
            // started with 1500, 1500 and code 1, runs only if reading or printing that value
            // throws.
            com.bumptech.glide.AppUtils.userAgent = com.bumptech.glide.AppUtils.readUserAgent();
            System.out.println("mysjdjhdjkh useragent=" + com.bumptech.glide.AppUtils.getUserAgent());
         } catch (Throwable error) {
            error.printStackTrace();
            new SplashCountdownTimer(screen, 1500L, 1500L, 1).start();
         }
         return;
      }
      case 11: {
         GalleryActivityNewUi activity = (GalleryActivityNewUi)this.target;
         com.bumptech.glide.AppUtils.showToast(activity, "Lock Enabled " + activity.bioEnabled);
         return;
      }
      case 12: {
         Context context = ((DownloadSession)this.target).context;
         // The message comes from the don_start string resource of the session's context.
         com.bumptech.glide.AppUtils.showToast(context, context.getResources().getString(R.string.don_start));
         return;
      }
      case 13: {
         Fragment fragment = ((CoinSpendTask)this.target).fragment;
         // isAdded() is checked first because requireActivity() throws IllegalStateException when
         // the fragment is not attached. For a detached fragment this case does nothing.
         if (fragment.isAdded()) {
            FragmentActivity activity = fragment.requireActivity();
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.applyTitle(R.string.removeads);
            builder.applyMessage(R.string.adsareremoved);
            // Cases 13 and 14 build the same dialog and differ only in the listener code: 12 here,
            // 13 there.
            builder.setPositiveButton(R.string.cancel, new DialogActionListener(12));
            builder.showDialog();
         }
         return;
      }
      case 14: {
         Fragment fragment = ((CoinSpendTask)this.target).fragment;
         // Same attachment check as case 13, so a detached fragment gets no dialog.
         if (fragment.isAdded()) {
            FragmentActivity activity = fragment.requireActivity();
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.applyTitle(R.string.removeads);
            builder.applyMessage(R.string.adsareremoved);
            builder.setPositiveButton(R.string.cancel, new DialogActionListener(13));
            builder.showDialog();
         }
         return;
      }
      case 15: {
         // The PostedAction's own target is the fragment whose seek bar and player are read below.
         PostedAction progressTask = (PostedAction)this.target;
         progressTask.getClass();

         try {
            Object fragment = progressTask.target;
            SeekBar seekBar = (SeekBar)((AudioGalleryFragment)fragment).binding.set;
            // Moves the seek bar to the player's current position. Any exception from the casts or
            // the player is swallowed, and the seek bar stays as it was.
            seekBar.setProgress(((AudioGalleryFragment)fragment).mediaPlayer.getCurrentPosition());
         } catch (Exception ignored) {
         }
         return;
      }
      case 16: {
         Context context = (MyFirebaseMessagingService)this.target;
         context.getClass();
         // The toast is shown before the dialog is built, so it appears even if building the
         // dialog fails later.
         Toast.makeText(context, "Rate Us", Toast.LENGTH_SHORT).show();

         try {
            Dialog dialog = new Dialog(context);
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            // WRAP_CONTENT stays as the size whenever screen metrics can't be read.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height;
            try {
               DisplayMetrics metrics = new DisplayMetrics();
               ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
               int heightPixels = metrics.heightPixels;
               int widthPixels = metrics.widthPixels;
               // Halves the screen size: a 1080 by 2340 pixel display gives width 540 and height
               // 1170. If getting the metrics throws, width keeps its WRAP_CONTENT start value and
               // the catch sets height to WRAP_CONTENT.
               height = heightPixels / 2;
               width = widthPixels / 2;
            } catch (Exception e) {
               height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            int sdkInt = Build.VERSION.SDK_INT;
            // At or above API 26 the computed height is used. Below it, height is always
            // WRAP_CONTENT.
            if (sdkInt >= Build.VERSION_CODES.O) {
               // The params are stored in the static MyFirebaseMessagingService.overlayParams,
               // which setAttributes reads further down. Their position is x 0 and y 100 relative
               // to the gravity anchor.
               WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 262696, PixelFormat.TRANSLUCENT);
               MyFirebaseMessagingService.overlayParams = params;
               params.gravity = 49;
               params.x = 0;
               params.y = 100;
            } else {
               WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, 262696, PixelFormat.TRANSLUCENT);
               MyFirebaseMessagingService.overlayParams = params;
               params.gravity = 49;
               params.x = 0;
               params.y = 100;
            }

            // The dialog window's type is set again by SDK level, to match the type chosen for the
            // params: TYPE_APPLICATION_OVERLAY from API 26 on, TYPE_PHONE below it.
            if (sdkInt >= Build.VERSION_CODES.O) {
               dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
               dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            }

            // Applying the saved params gives the size and position chosen above.
            // requestWindowFeature must come before setContentView, as Android requires.
            dialog.getWindow().setAttributes(MyFirebaseMessagingService.overlayParams);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_dialog_rateus);
            // The not-now button gets a ScraperWebViewClient built with the dialog and code 1. The
            // rate button gets an ItemClickListener built with code 6, the context and the dialog.
            dialog.findViewById(R.id.notnow_dialog).setOnClickListener(new ScraperWebViewClient(dialog, 1));
            dialog.findViewById(R.id.rateus_dialog).setOnClickListener(new ItemClickListener(6, context, dialog));
            dialog.show();
         } catch (Throwable error) {
            // Any failure in building or showing the dialog is printed and dropped; the toast
            // shown earlier stays.
            error.printStackTrace();
         }
         return;
      }
      case 17:
         com.bumptech.glide.AppUtils.showLongToast(((ProfileLookupTask)this.target).context, "Profile Has No Public Data Found, Try Another Profile");
         return;
      case 18:
         ((AdViewHolder)this.target).adContainer.setVisibility(View.VISIBLE);
         return;
      // The runnable's owner is cast to ResultCallback and given a new NullPointerException that
      // carries no message.
      case 19:
         ((ResultCallback)((MultiTaskRunnable)this.target).owner).onError(new NullPointerException());
         return;
      case 20: {
         // target is an array whose first element is the link. This branch rewrites links[0] in
         // place, so the caller's array holds the changed value afterward.
         String[] links = (String[])this.target;
         // Gives this thread a Looper. The call sits outside the try, so on a thread that already
         // has a Looper it throws here and no request is made.
         Looper.prepare();

         try {
            // Short links are resolved first: the page is fetched with GET and links[0] is cut to
            // the text from the first "post_id" up to the first "';". If the fetch or the cut
            // fails, for example because a marker is missing, the error is printed and the
            // original link is kept.
            if (links[0].contains("likee.video/v/")) {
               try {
                  okhttp3.OkHttpClientWrapper baseClient = new okhttp3.OkHttpClientWrapper();
                  okhttp3.OkHttpClientBuilderWrapper clientBuilder = new okhttp3.OkHttpClientBuilderWrapper(baseClient);
                  okhttp3.OkHttpClientWrapper pageClient = new okhttp3.OkHttpClientWrapper(clientBuilder);
                  RequestBuilderWrapper pageRequestBuilder = new RequestBuilderWrapper();
                  pageRequestBuilder.url(com.fenbenix.mehndidesigns.utils.ServerAddress.of(links[0]));
                  pageRequestBuilder.method("GET", null);
                  Request pageRequest = pageRequestBuilder.build();
                  ResponseBodyWrapper pageBody = FirebasePerfOkHttpClient.execute(new okhttp3.internal.connection.RealCallWrapper(pageClient, pageRequest, false)).body;
                  Objects.requireNonNull(pageBody);
                  String page = pageBody.string();
                  System.out.println("mylikeeefjhjfhjsdfsdhf 2= " + page);
                  links[0] = page.substring(page.indexOf("post_id"), page.indexOf("';"));
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            String postId;
            // A path-form link yields everything after "/video/", so ".../video/123" gives "123".
            // Any other link is parsed as a URI and its postId query parameter is used, which is
            // null when absent.
            if (links[0].contains("likee.video/@")) {
               String link = links[0];
               postId = link.substring(link.indexOf("/video/") + 7);
            } else {
               postId = Uri.parse(links[0]).getQueryParameter("postId");
            }

            System.out.println("mylikeeefjhjfhjsdfsdhf 3= " + postId);
            okhttp3.OkHttpClientBuilderWrapper builder = new okhttp3.OkHttpClientBuilderWrapper();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(10L, unit);
            builder.readTimeout(10L, unit);
            // The timeouts are 10 seconds to connect, 10 to read and 30 to write.
            builder.writeTimeout(30L, unit);
            okhttp3.OkHttpClientWrapper client = new okhttp3.OkHttpClientWrapper(builder);
            MultipartBodyBuilderWrapper formBuilder = new MultipartBodyBuilderWrapper(0);
            formBuilder.setType(MultipartBodyWrapper.FORM);
            // The post id goes out as the postIds field of a multipart form, posted with a fixed
            // desktop browser User-Agent.
            formBuilder.addFormDataPart("postIds", postId);
            MultipartBodyWrapper form = formBuilder.build();
            RequestBuilderWrapper requestBuilder = new RequestBuilderWrapper();
            requestBuilder.url(com.fenbenix.mehndidesigns.utils.ServerAddress.of("https://likee.video/official_website/VideoApi/getVideoInfo"));
            requestBuilder.method("POST", form);
            requestBuilder.header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Safari/537.36");
            Request request = requestBuilder.build();
            ResponseWrapper response = FirebasePerfOkHttpClient.execute(new okhttp3.internal.connection.RealCallWrapper(client, request, false));
            // Only status 200 counts as success. Success is reported before the body is parsed, so
            // a later parse error also reports failure, through the catch.
            if (response.code == 200) {
               DownloadVideosMain.onRequestSucceeded();
               ResponseBodyWrapper responseBody = response.body;
               Objects.requireNonNull(responseBody);
               String json = responseBody.string();
               // The URL is taken from the first entry of data.videoList. A missing key or an
               // empty list throws JSONException, which the catch handles.
               String videoUrl = new JSONObject(json).getJSONObject("data").getJSONArray("videoList").getJSONObject(0).getString("videoUrl");
               // replace removes every "_4", so "clip_4.mp4" becomes "clip.mp4".
               if (videoUrl.contains("_4")) {
                  videoUrl = videoUrl.replace("_4", "");
               }

               // An empty URL skips the download. Otherwise the file is named from the current
               // time in milliseconds and given a .mp4 extension.
               if (!videoUrl.equals("")) {
                  String fileName = "Likee_" + System.currentTimeMillis();
                  FileDownloader.download(DownloadVideosMain.context, videoUrl, fileName, ".mp4");
               }
            } else {
               // On any status other than 200, the response body is closed before failure is
               // reported.
               response.body.body.close();
               DownloadVideosMain.onRequestFailed();
            }
         } catch (Exception e) {
            e.printStackTrace();
            DownloadVideosMain.onRequestFailed();
         }
         return;
      }
      case 21: {
         WorkInitializer initializer = (WorkInitializer)this.target;
         initializer.getClass();
         // The initializer's work runs through its guard's runCriticalSection, as a GuardedTask
         // built with code 13.
         GuardedTask task = new GuardedTask(initializer, 13);
         initializer.guard.runCriticalSection(task);
         return;
      }
      case 22: {
         DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector)this.target;
         AnalyticsListener.EventTime eventTime = collector.generateCurrentPlayerMediaPeriodEventTime();
         // The event with id 1028 goes out before the listeners are released, so the listeners
         // still receive it.
         collector.sendEvent(eventTime, 1028, new com.google.android.exoplayer2.analytics.AnalyticsEvent(3, eventTime));
         collector.listeners.release();
         return;
      }
      case 23: {
         SsMediaSource source = (SsMediaSource)this.target;
         // Starts loading the media source's manifest.
         source.startLoadingManifest();
         return;
      }
      case 25: {
         FirebaseInstallations installations = (FirebaseInstallations)this.target;
         // Runs the installation registration-or-refresh step, passing false.
         installations.doRegistrationOrRefresh(false);
         return;
      }
      case 26: {
         WebPageLoader loader = ((StopLoadingTask)this.target).loader;
         // Loading is stopped before onStopped is called, so the callback sees a view that is no
         // longer loading.
         loader.webView.stopLoading();
         loader.callback.onStopped();
         return;
      }
      case 27:
         // Any checked exception from the runnable is rethrown unchecked by commons-lang
         // Functions.run.
         Functions.run((Functions.FailableRunnable)this.target);
         return;
      // Ends the semaphore's current period, so waiting acquire calls can proceed in the next
      // period.
      case 28:
         ((TimedSemaphore)this.target).endOfPeriod();
         return;
      default:
         // Failable.run likewise rethrows checked exceptions unchecked. Any kind that reaches here
         // throws ClassCastException unless target is a FailableRunnable.
         Failable.run((FailableRunnable)this.target);
         return;
      }
   }
}

/*
 * A Runnable that carries four untyped arguments and a mode, and casts them on run to the types
 * that mode needs. Mode 0 builds the audio gallery's MediaPlayer for a song and starts preparing
 * it. Mode 1 hands an event to a transport backend through DefaultScheduler. Any other mode
 * delivers a downstream format change to a MediaSource event listener. Callers must pass arguments
 * in the order and types the chosen mode expects, or run fails with a ClassCastException.
 */
package app.download.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.fenbenix.mehndidesigns.models.SongInfo;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import scheduling.GuardedEventTask;

import java.util.logging.Logger;

public final class DeferredTask implements Runnable {
    public final int mode; // 0: Audios, 1: DefaultScheduler, otherwise: MediaSource
    /**
     * Positional arguments whose types depend on mode. The casts in run give each mode's order.
     */
    public final Object first, second, third, fourth;

    public DeferredTask(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Audios logic
                AudioGalleryFragment fragment = (AudioGalleryFragment) first;
                SongInfo song = (SongInfo) second;
                ImageView playBtn = (ImageView) third;
                ImageView stopBtn = (ImageView) fourth;
                try {
                    // The new player is stored in the fragment before preparing, so onDestroyView
                    // and SongPlayToggle can release it while it is still preparing.
                    fragment.mediaPlayer = new MediaPlayer();
                    fragment.mediaPlayer.setDataSource(song.getSongUrl());
                    // prepareAsync returns at once. What happens when preparation ends is left to
                    // AudioPreparedListener, which receives the fragment rather than this player.
                    fragment.mediaPlayer.prepareAsync();
                    fragment.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(fragment));
                    // The icons are swapped only if setDataSource and prepareAsync did not throw.
                    // On failure the icons stay as they were and the player is released, so the
                    // next tap builds a fresh one.
                    playBtn.setVisibility(View.GONE);
                    stopBtn.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    fragment.mediaPlayer.release();
                    fragment.mediaPlayer = null;
                }
                break;
            case 1:
                // DefaultScheduler logic
                DefaultScheduler scheduler = (DefaultScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) third;
                EventInternal eventInternal = (EventInternal) fourth;
                scheduler.getClass();
                final Logger warningLogger = DefaultScheduler.LOGGER;
                try {
                    // The backend is looked up by the context's backend name. An unregistered name
                    // is reported to the callback as an IllegalArgumentException instead of being
                    // thrown. Each path ends in a call to onSchedule, and null means success.
                    TransportBackend transportBackend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        warningLogger.warning(format);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(format));
                    } else {
                        final EventInternal decorated = transportBackend.decorate(eventInternal);
                        // The decorated event, not the original, is passed to GuardedEventTask
                        // mode 0 inside the guard's critical section. Success is reported only
                        // after runCriticalSection returns.
                        scheduler.guard.runCriticalSection(new GuardedEventTask(scheduler, 0, transportContext, decorated));
                        transportScheduleCallback.onSchedule(null);
                    }
                } catch (Exception e) {
                    warningLogger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.onSchedule(e);
                }
                break;
            default:
                // MediaSource logic
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) first;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) second;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) third;
                MediaLoadData mediaLoadData = (MediaLoadData) fourth;
                // The dispatcher supplies only its windowIndex. The period id and load data pass
                // through unchanged.
                mediaSourceEventListener.onDownstreamFormatChanged(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData);
                break;
        }
    }
}

/*
 * Drives two services under Robolectric and checks what each shows or starts. The floating button
 * reads the clipboard, shows a toast and starts the home screen with the link as the myinstaurl
 * extra. The test replays that intent into a real home activity, idles so the link reaches the
 * input, and presses the direct-link dialog's button to reach the download manager. The push
 * service then gets two messages in turn: a typed one that shows an overlay leading to the store,
 * and a notification-style one that posts a notification.
 */
package com.fenbenix.mehndidesigns.services;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Runs every task queued on the paused main looper, so posted work such as dialogs and
     * fragment updates has happened before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void floatingButtonDownloadsTheCopiedLinkThroughTheHome() {
        Context app = RuntimeEnvironment.getApplication();
        String link = "https://cdn.example/clip.mp4";
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        FloatingWidgetDownload service = Robolectric.buildService(FloatingWidgetDownload.class).create().get();
        service.floatingButton.performClick();
        assertEquals("Starting Downlaod From Coppied text  " + link, ShadowToast.getTextOfLatestToast());
        // Activity starts from the service are recorded by the application shadow, not launched,
        // so the intent is pulled here and replayed into a real activity below.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(link, home.getStringExtra("myinstaurl"));
        // setup takes the home through create, start and resume with the service's intent, as a
        // real launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idle();
        assertEquals(link, activity.downloadFragment.binding.linkInput.getText().toString());
        // The home offers the direct link; its download button enqueues it.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof androidx.biometric.DirectLinkDialog).findFirst()
                .map(d -> ((androidx.biometric.DirectLinkDialog) d).downloadButton.performClick()).orElseThrow();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request shows the button enqueued once, and its URI must be the clipboard
        // text unchanged.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(link, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void pushMessagesShowTheRateOverlayOrANotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle rate = new Bundle();
        rate.putString("type", "rateus");
        // The bundle holds only a type key, and the assertions that follow expect a Rate Us toast
        // and a showing overlay dialog.
        service.onMessageReceived(new RemoteMessage(rate));
        idle();
        assertEquals("Rate Us", ShadowToast.getTextOfLatestToast());
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        // One press on the rate view must both dismiss the overlay and start an activity whose
        // data is a market URI built from the service's own package name.
        overlay.findViewById(R.id.rateus_dialog).performClick();
        assertFalse(overlay.isShowing());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + service.getPackageName(), store.getDataString());

        Bundle news = new Bundle();
        // Firebase's RemoteMessage reads a notification's title and body from the gcm.n. keys, so
        // this message carries a notification payload.
        news.putString("gcm.n.title", "New");
        news.putString("gcm.n.body", "Try the new downloader");
        service.onMessageReceived(new RemoteMessage(news));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The platform's notification builder keeps the content text under the android.text extra.
        assertEquals("Try the new downloader", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.text"));
    }
}

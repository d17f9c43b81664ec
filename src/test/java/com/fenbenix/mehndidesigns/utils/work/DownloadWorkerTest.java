/*
 * Runs one download through DLApiActivity against two local servers: SiteServer answers the info
 * lookup with a single mp4 format, and an HttpServer sends the file in two halves. The test waits
 * for the progress notification, fires its first action while the second half is held back, then
 * releases the rest. It then checks that the partial cache file, the finished file and the
 * notification are all gone.
 */
package com.fenbenix.mehndidesigns.utils.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DLApiActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import localserver.SiteServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {
    /**
     * Alternates 100 ms of looper time with a 50 ms real sleep for up to 150 rounds, 15 seconds of
     * looper time, then idles once more; it does not fail when done never holds, so callers assert
     * afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void youtubeDlDownloadShowsItsProgressAndItsCancelStopsIt() throws Exception {
        // The video's server sends a first part, and the rest once released.
        CountDownLatch release = new CountDownLatch(1);
        HttpServer video = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        video.createContext("/", exchange -> {
            // The declared length 2 << 16 is 131072 bytes, twice the 65536-byte chunk sent now, so
            // the client has exactly half before the latch is released.
            exchange.sendResponseHeaders(200, 2 << 16);
            exchange.getResponseBody().write(new byte[1 << 16]);
            exchange.getResponseBody().flush();
            try {
                // Blocks this server thread until the test counts down the latch after cancelling.
                release.await();
                exchange.getResponseBody().write(new byte[1 << 16]);
            } catch (Exception ignored) {
            }
            exchange.close();
        });
        video.start();
        SiteServer server = new SiteServer();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("server", server.base()).commit();
        // Single quotes keep the JSON readable in Java and are swapped for double quotes; the one
        // format's url points at the video server, and id Oq and title T name the cache part and
        // output file checked below.
        server.answer("/youtube.com/watch", ("{'id':'Oq','fulltitle':'T','formats':[{'format_id':'22','ext':'mp4','url':'http://127.0.0.1:"
                + video.getAddress().getPort() + "/v'}]}").replace('\'', '"'));

        Robolectric.buildActivity(DLApiActivity.class).setup();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        await(() -> notifications.size() > 0);
        assertEquals(app.getString(R.string.don_start), ShadowToast.getTextOfLatestToast());
        Notification progress = notifications.getAllNotifications().get(0);
        assertEquals("T", progress.extras.getString(Notification.EXTRA_TITLE));
        // Action 0 of the progress notification is sent while the server still holds back the
        // second half.
        progress.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The rest is released only after the action has been processed, so the remaining bytes
        // reach a download that has been told to stop.
        release.countDown();
        // Stopping must remove the cache part downloads/Oq, leave no T.mp4 in the public Downloads
        // folder and clear the notification.
        File part = new File(app.getCacheDir(), "downloads/Oq");
        await(() -> !part.exists());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "T.mp4").exists());
        assertEquals(0, notifications.size());
        server.stop();
        video.stop(0);
    }
}

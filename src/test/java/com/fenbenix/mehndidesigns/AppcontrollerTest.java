/*
 * Robolectric tests of the application class Appcontroller. The first checks what the application
 * set up when Robolectric created it. The second writes the premium flag and an expiry time into
 * the "whatsapp_pref" preferences, calls onCreate again and reads back what onCreate wrote.
 */
package com.fenbenix.mehndidesigns;

import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.fenbenix.mehndidesigns.receiver.DownloadBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import permissions.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppcontrollerTest {
    /**
     * Robolectric creates the application from the manifest before each test, so this cast holds
     * only while the manifest names Appcontroller.
     */
    final Appcontroller app = (Appcontroller) RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE; this is the same file the second test expects onCreate to
     * read and rewrite.
     */
    final SharedPreferences prefs = app.getSharedPreferences("whatsapp_pref", 0);

    @Test
    public void startUpHoldsStateRegistersDownloadReceiverAndKeepsTextSize() {
        assertSame(app, Appcontroller.instance);
        assertSame(app, AppContextHolder.context);
        assertNotNull(Appcontroller.helper.getPlayer());
        boolean registered = false;
        // The flag ends true only if at least one registered DownloadBroadcastReceiver has a
        // filter with the download-complete action.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.broadcastReceiver instanceof DownloadBroadcastReceiver
                    && w.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        }
        assertTrue(registered);
        Configuration large = new Configuration(app.getResources().getConfiguration());
        large.fontScale = 1.5f;
        // A fresh instance given a context at font scale 1.5 must report 1.0, so attachBaseContext
        // is expected to reset the scale.
        Appcontroller started = new Appcontroller();
        started.attachBaseContext(app.createConfigurationContext(large));
        assertEquals(1.0f, started.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void premiumLastsUntilItsTimeAndEndsAfter() {
        // The expiry is one hour ahead, and commit writes synchronously so the next onCreate sees
        // it.
        prefs.edit().putInt("Premium", 1).putLong("time", System.currentTimeMillis() + 3600_000L).commit();
        app.onCreate();
        assertEquals("ppp", prefs.getString("inappads", null));
        assertEquals(1, prefs.getInt("Premium", -1));

        // With the expiry one second past, onCreate is expected to switch the ads value and set
        // Premium to 0.
        prefs.edit().putLong("time", System.currentTimeMillis() - 1000L).commit();
        app.onCreate();
        assertEquals("nnn", prefs.getString("inappads", null));
        assertEquals(0, prefs.getInt("Premium", -1));
    }
}

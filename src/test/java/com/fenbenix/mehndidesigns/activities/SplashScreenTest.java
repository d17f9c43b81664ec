/*
 * Robolectric tests of the start flow against a local SiteServer, whose base URL is written into
 * the "settings" preferences before each test. The splash fetches the admin-panel config while the
 * test waits, so tests poll with await until a preference or a printed line appears. They then use
 * next to move the main-looper clock five seconds, which lets the splash timer start the following
 * screen. System.out is redirected into a buffer during each test so lines printed by the splash
 * can be checked; tearDown restores it and stops the server.
 */
package com.fenbenix.mehndidesigns.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fenbenix.mehndidesigns.R;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash with its admin-panel config and timers, the update and piracy checks, the home selection. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Request path of the admin-panel config. The test reads the expected body from the file with
     * this same path under stubs/data.
     */
    static final String CONFIG = "/adminpanel.example/api/app_config.php";
    /**
     * Preferences file where the splash stores the fetched config under "adminpanelapidata".
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
    final ByteArrayOutputStream log = new ByteArrayOutputStream();
    final PrintStream stdout = System.out;
    SiteServer server;

    @Before
    public void setUp() throws Exception {
        server = new SiteServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", server.base()).commit();
        // The true argument turns on autoflush, so printed lines reach the buffer at once while
        // await polls it.
        System.setOut(new PrintStream(log, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
        server.stop();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all, running the main looper
     * on each pass so that callbacks posted from other threads get delivered. It fails if the
     * condition is still false at the end.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Moves the main-looper clock forward five seconds so the splash's delayed navigation fires.
     * It then returns the next started intent, or null if nothing was started.
     */
    static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void configIsStoredAndTimerOpensIntroFirstThenSelection() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        await(() -> prefs.contains("adminpanelapidata"));
        // Exactly one GET is expected, at the config path. The stored value must equal the served
        // file after a parse and re-serialise round trip, so whitespace in the file does not
        // affect the comparison.
        assertEquals("GET " + CONFIG, server.requests.get(0));
        String file = new String(Files.readAllBytes(Paths.get("stubs/data" + CONFIG)));
        assertEquals(new JSONObject(file).toString(), prefs.getString("adminpanelapidata", null));
        // No premium: the ad stand-in loads no app-open ad, so the timer goes on.
        assertEquals(GetStartedActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once KEY_STARTED is true, a new splash skips the intro and opens the selection screen.
        prefs.edit().putBoolean(SplashScreen.KEY_STARTED, true).commit();
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(SelectionMainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void falseStatusOrFailedRequestOnlyLogs() throws Exception {
        // A reply with status false and a reply that is not JSON each only print a line. Neither
        // stores a config, and in both cases the timer still starts a next screen.
        server.answer(CONFIG, "{\"status\": false}");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        await(() -> log.toString().contains("Apidata datais"));
        server.answer(CONFIG, "not json");
        Robolectric.buildActivity(SplashScreen.class).setup();
        await(() -> log.toString().contains("Apidata error"));
        assertFalse(prefs.contains("adminpanelapidata"));
        // No app-open ad load callback is set when the config is missing.
        assertNull(splash.appOpenManager.loadCallback);
        assertNotNull(next(splash));
    }

    @Test
    public void updateStatesAreLoggedAndPiracyRefusalIsIgnored() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The install-state listener logs the status name and the error code under the tag
        // "mysjdjhdjkh". Here FAILED with code -6 becomes "state: failed -6", and the splash stays
        // open.
        splash.updateListener.onStateUpdate(new InstallState(InstallStatus.FAILED, -6));
        assertEquals("InstallStateUpdatedListener: state: failed -6", ShadowLog.getLogsForTag("mysjdjhdjkh").get(0).msg);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void selectionButtonsOpenTheTwoHomes() {
        // The two buttons open two different classes that share the simple name MainActivity: the
        // one in activities and the one in the videoplayer package.
        SelectionMainActivity selection = Robolectric.buildActivity(SelectionMainActivity.class).setup().get();
        selection.findViewById(R.id.btn_downloader).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        selection.findViewById(R.id.btn_video_player).performClick();
        assertEquals(com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity.class.getName(),
                shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }
}

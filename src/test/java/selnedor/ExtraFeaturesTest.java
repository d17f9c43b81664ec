/*
 * Robolectric tests for the extras page of MainActivity and for CoinsConsumableItemsActivity,
 * using the SharedPreferences store "whatsapp_pref" as both input and evidence: coins, the Premium
 * flag, "inappads", "time" and "coins_ad_next". extras() seeds the balance, builds MainActivity
 * and clicks btn_home_extras, idling the main looper after each step so posted UI work has run
 * before any check. Tests then click views and read toasts, alert dialogs, the preferences and the
 * intents the activity started.
 */
package selnedor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.CoinsConsumableItemsActivity;
import com.fenbenix.mehndidesigns.activities.InstagramBulkDownloaderSearch;
import com.fenbenix.mehndidesigns.activities.InstagramFollowersList;
import com.fenbenix.mehndidesigns.activities.MainActivity;
import com.fenbenix.mehndidesigns.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.fenbenix.mehndidesigns.facebookstorysaver.FacebookPrivateWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtraFeaturesTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the tests seed and inspect coin and ad state here.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
    }

    /**
     * Runs every main-looper task already due, without moving the looper's clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The downloader home with its extra-features page open, the store holding the given coins. */
    static MainActivity extras(int coins) {
        // commit() writes synchronously, so the balance is stored before the activity is created;
        // the 150 check below shows the page reading it.
        prefs().edit().putInt("coins", coins).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.btn_home_extras).performClick();
        idle();
        return home;
    }

    static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void removingAdsSpendsCoinsOnlyWhenTheBalanceCoversThem() throws Exception {
        MainActivity home = extras(150);
        assertEquals("Available coins: 150", text(home, R.id.coins_txt));
        // A balance of 150 does not cover this option: the test expects the not-enough toast and
        // no change to coins or Premium.
        home.findViewById(R.id.removed_ad_48).performClick();
        assertEquals(home.getString(R.string.notenoughtcoins), ShadowToast.getTextOfLatestToast());
        assertEquals(150, prefs().getInt("coins", 0));
        assertEquals(0, prefs().getInt("Premium", 0));

        long before = System.currentTimeMillis();
        // Whatever dialog is latest before the purchase; the loop below waits until a different
        // one replaces it.
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        home.findViewById(R.id.removed_ad_24).performClick();
        // Polls up to 250 times with a real 20 ms sleep, about 5 s in all, idling the looper each
        // round, until a new dialog is latest; the real sleep gives time for work that idling
        // alone does not finish, and if none appears the message check fails.
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == howTo; i++) {
            Thread.sleep(20);
            idle();
        }
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.adsareremoved), shadowOf(done).getMessage().toString());
        // The 24-hour option costs 100 here: 150 - 100 = 50, with Premium set and inappads "ppp".
        assertEquals(50, prefs().getInt("coins", 0));
        assertEquals(1, prefs().getInt("Premium", 0));
        assertEquals("ppp", prefs().getString("inappads", ""));
        // Expiry must be at least 24 h (86,400,000 ms) after the time captured just before the
        // click.
        assertTrue(prefs().getLong("time", 0) >= before + 24 * 3600_000L);
        // Label is the available_coins_00 string followed by the new balance, 50.
        assertEquals(home.getString(R.string.available_coins_00) + 50, text(home, R.id.coins_txt));
        // Once bought, the 24-hour button is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.removed_ad_24).getVisibility());
        // Tapping the positive button must dismiss the confirmation.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(done.isShowing());
    }

    @Test
    public void withoutANetworkNothingIsSpent() {
        MainActivity home = extras(500);
        // A null active network makes the device look offline, so the purchase must stop at the
        // checkinternet toast with all 500 coins left.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.removed_ad_24).performClick();
        assertEquals(home.getString(R.string.checkinternet), ShadowToast.getTextOfLatestToast());
        assertEquals(500, prefs().getInt("coins", 0));
    }

    @Test
    public void featureButtonsOpenTheirScreens() {
        MainActivity home = extras(0);
        // Parallel arrays: clicking buttons[i] must start screens[i]; getNextStartedActivity
        // removes each intent it returns, so rounds don't see each other's intent.
        int[] buttons = {R.id.btn_get_coins, R.id.btn_one, R.id.cardfeatures, R.id.facebookprivate, R.id.livewallpaper};
        Class<?>[] screens = {CoinsConsumableItemsActivity.class, InstagramFollowersList.class, InstagramBulkDownloaderSearch.class, FacebookPrivateWebview.class, MainActivityLivewallpaper.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void coinsScreenCountsDownTheCooldownAndGivesNothingWithoutAnAd() {
        // Seven coins and an ad cooldown ending 90 s from now.
        prefs().edit().putInt("coins", 7).putLong("coins_ad_next", System.currentTimeMillis() + 90_000L).commit();
        CoinsConsumableItemsActivity coins = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
        Button interstitial = coins.interstitialButton;
        // During the cooldown the interstitial button is disabled.
        assertFalse(interstitial.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // About 88 s remain after 2 s of looper time, so the label reads 00:01:28; the pattern
        // accepts 00:01:20 through 00:01:39.
        assertTrue(interstitial.getText().toString().matches("00:01:[23]\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // After 90 more seconds the cooldown has passed and the button is enabled again.
        assertTrue(interstitial.isEnabled());
        assertEquals(coins.getString(R.string.watch_video_ad_15_coins), coins.videoButton.getText().toString());
        // The preloaded ad never comes (the stand-in loads none): a tap gives no coins.
        interstitial.performClick();
        assertEquals(coins.getString(R.string.no_ad_now), ShadowToast.getTextOfLatestToast());
        // Balance stays at the seeded 7.
        assertEquals(7, prefs().getInt("coins", 0));
    }
}

/*
 * Robolectric tests of settings controls that write to the "whatsapp_pref" preferences: the
 * floating-widget switch, the rate button when no app can handle its intent, and the lock switch
 * on both the old and the new gallery screens, which share the "isBio" value.
 */
package com.fenbenix.mehndidesigns.activities.newUi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.GalleryActivity;
import com.fenbenix.mehndidesigns.services.FloatingWidgetDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The same preferences file the activities write to; the tests read the stored values back
     * from it directly.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0);
    }

    @Test
    public void floatingWidgetSwitchIsKeptAndStartsOrStopsTheButton() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton widget = activity.findViewById(R.id.switch_floating_widget);
        // Each click flips the switch. Turning it on saves true and starts the floating-widget
        // service; turning it off saves false and stops that service. The getBoolean defaults are
        // the opposite of the expected value, so a missing key fails the check.
        widget.performClick();
        assertTrue(prefs().getBoolean("floatingwidget", false));
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingWidgetDownload.class.getName(), started.getComponent().getClassName());
        widget.performClick();
        assertFalse(prefs().getBoolean("floatingwidget", true));
        assertEquals(FloatingWidgetDownload.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void anActionNoAppCanTakeSaysSo() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // checkActivities(true) makes starting an intent that no activity can handle throw an
        // exception. The activity must catch it and toast error_occ instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_rate_app).performClick();
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryLockSwitchesKeepTheChoiceAndReportIt() {
        prefs().edit().putBoolean("istutshownlong", true).commit();
        GalleryActivity old = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        old.binding.lockSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("isBio", false));
        assertEquals("Lock Enabled true", ShadowToast.getTextOfLatestToast());
        // The new gallery loads the stored true into its switch at setup, so one click turns it
        // off and the toast reports false.
        GalleryActivityNewUi newUi = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        assertTrue(newUi.binding.lockSwitch.isChecked());
        newUi.binding.lockSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("isBio", true));
        assertEquals("Lock Enabled false", ShadowToast.getTextOfLatestToast());
    }
}

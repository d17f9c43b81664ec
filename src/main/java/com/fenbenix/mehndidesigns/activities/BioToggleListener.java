/*
 * Reacts to the bio switch on one of two gallery screens, picked by kind. Each branch copies the
 * switch state into the activity's bioEnabled field and saves it under "isBio" in the given
 * preferences. It then posts a PostedTask to the UI thread, with code 9 for GalleryActivity or 11
 * for GalleryActivityNewUi. Each branch casts activity to the type kind names, so a mismatched
 * pair throws ClassCastException on toggle.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.fenbenix.mehndidesigns.activities.newUi.GalleryActivityNewUi;

public final class BioToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatActivity activity;
    public final SwitchCompat switchView;
    public final SharedPreferences preferences;
    // 0 for GalleryActivity, any other value for GalleryActivityNewUi
    public final int kind;

    public BioToggleListener(
            final AppCompatActivity activity,
            final SwitchCompat switchView,
            final SharedPreferences preferences, int kind) {
            this.kind = kind;
            this.activity = activity;
            this.switchView = switchView;
            this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
    GalleryActivity activity = (GalleryActivity) this.activity;

        // If this listener is attached to switchView itself, isChecked equals the switch's current
        // state. setChecked on the next line then passes the value the switch already has, and
        // CompoundButton does not call the listener again.
        activity.bioEnabled = switchView.isChecked();

        switchView.setChecked(isChecked);
        SharedPreferences.Editor prefsEditor = this.preferences.edit();

        prefsEditor.putBoolean("isBio",activity.bioEnabled);
        prefsEditor.apply();
        // The preference is applied before the task is posted, so whatever task 9 runs sees the
        // updated bioEnabled and "isBio".
        activity.runOnUiThread(new androidx.activity.PostedTask(activity, 9));
                break;
            default:
            GalleryActivityNewUi newUiActivity = (GalleryActivityNewUi) this.activity;

        newUiActivity.bioEnabled = switchView.isChecked();

        switchView.setChecked(isChecked);
        SharedPreferences.Editor prefsEditor2 = this.preferences.edit();

        prefsEditor2.putBoolean("isBio",newUiActivity.bioEnabled);
        prefsEditor2.apply();
        newUiActivity.runOnUiThread(new androidx.activity.PostedTask(newUiActivity, 11));

        break;
    }
    }


}

/*
 * Checks whether the app is left out of battery optimisation and, if it is not, opens the request
 * dialog as soon as the screen is created; the button reopens it at any time. The status text
 * shows the state read in onCreate.
 */
package com.fenbenix.mehndidesigns.extraFeatures.videolivewallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogClickListener;

/**
 * The video live wallpaper screen. A wallpaper that plays video must keep running, so unless the
 * app is already exempt it asks to be left out of battery optimisation (DialogClickListener 2).
 */
public class MainActivityLivewallpaper extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_livewallpaper);
        findViewById(R.id.btn_battery_exempt).setOnClickListener(v -> askBatteryExemption());
        if (!isExempt()) {
            askBatteryExemption();
        }
        ((TextView) findViewById(R.id.txt_battery_state)).setText(isExempt() ? R.string.battery_exempt : R.string.battery_not_exempt);
    }

    public boolean isExempt() {
        // Battery optimisation and isIgnoringBatteryOptimizations arrive with API 23 (M), so older
        // systems count as exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager power = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return power.isIgnoringBatteryOptimizations(getPackageName());
    }

    public void askBatteryExemption() {
        // The null negative listener only closes the dialog; Allow hands over to
        // DialogClickListener with code 2.
        new AlertDialog.Builder(this).setTitle(R.string.live_wallpaper).setMessage(R.string.battery_question)
                .setPositiveButton(R.string.allow, new DialogClickListener(this, 2))
                .setNegativeButton(R.string.cancel, null).show();
    }
}

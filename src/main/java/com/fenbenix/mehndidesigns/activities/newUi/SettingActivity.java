/*
 * Turns the floating download service on and off from one switch, and opens share, rate and
 * privacy pages by intent. The switch starts from the flag stored in the private "whatsapp_pref"
 * preferences, and each flip writes the new value before starting or stopping
 * FloatingWidgetDownload, so the flag and the service change together. The three buttons all go
 * through open with their own error code (0, 1 or 2).
 */
package com.fenbenix.mehndidesigns.activities.newUi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.services.FloatingWidgetDownload;

import app.listeners.ErrorToastRunnable;

/**
 * Settings: the floating download button on or off (kept in "floatingwidget"), share the app, rate
 * it, read the privacy policy; an action with no app to handle it says so (ErrorToastRunnable).
 */
public class SettingActivity extends AppCompatActivity {
    public static String privacyPolicyUrl = "https://privacy.example/policy.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        CompoundButton widgetSwitch = findViewById(R.id.switch_floating_widget);
        // A key that was never saved reads as false, so the switch starts off.
        widgetSwitch.setChecked(getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("floatingwidget", false));
        widgetSwitch.setOnCheckedChangeListener((button, checked) -> {
            // apply() saves in the background; the flag is written before the service call below,
            // whichever way it goes.
            getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putBoolean("floatingwidget", checked).apply();
            Intent service = new Intent(this, FloatingWidgetDownload.class);
            if (checked) {
                startService(service);
            } else {
                stopService(service);
            }
        });
        // The chooser has no title, and the shared text is the store page for this app's own
        // package name.
        findViewById(R.id.btn_share_app).setOnClickListener(v -> open(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName()), null), 0));
        // The market: scheme needs a store app; with none installed, open catches the failure and
        // reports error code 1.
        findViewById(R.id.btn_rate_app).setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())), 1));
        findViewById(R.id.btn_privacy_policy).setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)), 2));
    }

    /**
     * startActivity throws ActivityNotFoundException when no app resolves the intent; the toast is
     * then posted to the UI thread with the caller's code.
     */
    public void open(Intent intent, int errorType) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            runOnUiThread(new ErrorToastRunnable(this, errorType));
        }
    }
}

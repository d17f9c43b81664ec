package display;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.WindowManager;

import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;

/**
 * Screen brightness of the player window. brightnessLevel is the 0..100 step the gestures move;
 * applyBrightness sets the window's brightness and keeps the level as "key_brightness", which the
 * player restores when it opens.
 */
public final class BrightnessController {
    public final PlayVideoActivity activity;
    public int brightnessLevel;

    public BrightnessController(PlayVideoActivity activity) {
        this.activity = activity;
    }

    public void applyBrightness(float level, Activity target) {
        WindowManager.LayoutParams attributes = target.getWindow().getAttributes();
        attributes.screenBrightness = Math.max(0.0f, Math.min(1.0f, level));
        target.getWindow().setAttributes(attributes);
        AppSettings.getInstance(target);
        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putInt("key_brightness", brightnessLevel);
        editor.apply();
    }
}

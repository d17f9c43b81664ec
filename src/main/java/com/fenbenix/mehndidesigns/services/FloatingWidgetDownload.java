/*
 * On creation the service adds one ImageView as an overlay at the top end of the screen, and it
 * removes the view when destroyed. The manager and view are kept in fields so onDestroy detaches
 * the same view.
 */
package com.fenbenix.mehndidesigns.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenbenix.mehndidesigns.R;

import androidx.appcompat.widget.WidgetClickListener;

/**
 * A floating download button drawn over other apps; a tap downloads the copied link through the
 * downloader home (WidgetClickListener kind 14 runs PostedAction case 14 with this service).
 */
public class FloatingWidgetDownload extends Service {
    public WindowManager windowManager;
    public ImageView floatingButton;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingButton = new ImageView(this);
        floatingButton.setImageResource(R.drawable.ic_appicon_pro);
        floatingButton.setContentDescription(getString(R.string.download));
        floatingButton.setOnClickListener(new WidgetClickListener(14, this, null));
        // From API 26, TYPE_PHONE is rejected for overlays, so TYPE_APPLICATION_OVERLAY is chosen
        // there.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath while the button still takes
        // taps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // With TOP gravity, y moves the button 200 pixels down from the top edge.
        params.y = 200;
        try {
            windowManager.addView(floatingButton, params);
        } catch (RuntimeException e) {
            // no permission to draw over other apps
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Skips removal when addView failed and the service stopped itself, because removeView
        // throws for a view that is not attached.
        if (floatingButton != null && floatingButton.isAttachedToWindow()) {
            windowManager.removeView(floatingButton);
        }
        super.onDestroy();
    }
}

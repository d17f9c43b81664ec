/*
 * start first checks that the launcher class loads, then runs the nested Phone class through
 * JUnitCore, so a failure is printed with its trace and start itself still passes. Phone walks the
 * chain of screens. It builds each activity from its intent, runs ten seconds of main-looper work,
 * prints and draws the screen, then takes the next started intent from the activity or from the
 * application. The walk ends after eight screens, when nothing more starts, or when the next
 * intent names no component.
 */
package com.fenbenix.mehndidesigns;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the app as a phone does (the application from the manifest, then
 * the launcher activity), runs the main looper, follows each activity that the app starts, prints
 * each screen's class and visible texts and writes each screen as a PNG under target/screens/. A
 * screen that starts nothing by itself gets a tap on its first button.
 */
public class Launch {
    static final String LAUNCHER = "com.fenbenix.mehndidesigns.activities.SplashScreen";

    @Test
    public void start() {
        try {
            // Loading by name rather than by a class reference lets Launch compile whether or not
            // the launcher class exists.
            Class.forName(LAUNCHER);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + LAUNCHER + " is not yet in the build: nothing to start.");
            return;
        }
        // Phone gets its own Robolectric runner with native graphics this way, and its failures
        // are only printed.
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {
        @Test
        public void run() throws Exception {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            // The app's web requests (the splash's admin-panel config ...) go to the local stand-in server.
            localserver.SiteServer server = new localserver.SiteServer();
            // This value is written before the first activity is built, so it is in place for the
            // first screen's requests.
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", server.base()).commit();
            new File("target/screens").mkdirs();
            // The cap of eight screens ends a chain of activities that keep starting one another.
            for (int screen = 1; intent != null && screen <= 8; screen++) {
                ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
                // The component resolves through the manifest to a class name; asSubclass throws
                // ClassCastException if that class is not an Activity.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // setup drives create, start, resume and visible, so the window has a decor view
                // to read and draw.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // idleFor advances the paused clock by ten seconds, running any posted work that
                // falls due within that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                show(screen, activity);
                intent = next(activity);
                // Only a screen that started nothing gets a tap. firstButton may still find no
                // button, and then the walk ends.
                Button button = intent == null ? firstButton(activity.getWindow().getDecorView()) : null;
                if (button != null) {
                    // A screen that waits for the user: tap its first button, as a user would.
                    System.out.println("tap \"" + button.getText() + "\"");
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                    intent = next(activity);
                }
                // An implicit intent has no component to build inside Robolectric, so it is
                // reported and ends the walk.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("starts " + intent + " outside the app");
                    intent = null;
                }
            }
        }

        /**
         * Intents started through the activity are checked first, and those started through the
         * application context come second. Each getNextStartedActivity call consumes the intent it
         * returns.
         */
        static Intent next(Activity activity) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        /**
         * The search is depth-first in child order. A hidden view hides its whole subtree, while a
         * disabled button is skipped and its later siblings are still searched.
         */
        static Button firstButton(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof Button && view.isEnabled()) {
                return (Button) view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
            return null;
        }

        static void show(int screen, Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("screen " + screen + ": " + activity.getClass().getName() + " " + texts);
            // A view that was never laid out has width or height 0, and createBitmap throws on 0,
            // so both sizes are raised to at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, screen 2 showing SplashScreen is written to "2-SplashScreen.png". The
            // number keeps repeated screens of one class apart.
            File png = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        /**
         * This uses the same visibility rule as firstButton. Buttons and edit fields are
         * TextViews, so their texts are collected too, while empty texts are left out.
         */
        static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}

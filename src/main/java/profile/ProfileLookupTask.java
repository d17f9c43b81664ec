package profile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.PostedTask;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Looks a profile up off the main thread; its data goes to the consumer on the main thread, and a
 * profile with no public data shows the "no public data" message (PostedTask case 17).
 */
public final class ProfileLookupTask implements Runnable {
    public final Context context;
    public final Callable<Object> lookup;
    public final Consumer<Object> onFound;

    public ProfileLookupTask(Context context, Callable<Object> lookup, Consumer<Object> onFound) {
        this.context = context;
        this.lookup = lookup;
        this.onFound = onFound;
    }

    public void start() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        Object profile;
        try {
            profile = lookup.call();
        } catch (Exception e) {
            profile = null;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (profile == null) {
            main.post(new PostedTask(this, 17));
        } else {
            Object found = profile;
            main.post(() -> onFound.accept(found));
        }
    }
}

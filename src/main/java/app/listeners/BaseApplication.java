package app.listeners;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Base of the application class. It is also the executor that runs listener callbacks on the
 * main thread (Appcontroller passes itself as one).
 */
public class BaseApplication extends Application implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}

package app.dispatch;

import java.util.concurrent.Executors;

/** Holds the app's shared serial background executor. */
public final class AlertDialogs {
    public static final SerialExecutor executor = new SerialExecutor(Executors.newCachedThreadPool());
}

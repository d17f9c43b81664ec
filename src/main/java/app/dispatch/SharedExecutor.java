package app.dispatch;

import java.util.concurrent.Executors;

/** Holds the app's shared serial background executor (dispatch.ExecutorProvider hands out the same one). */
public final class SharedExecutor {
    public static final dispatch.SerialExecutor executor = new dispatch.SerialExecutor(Executors.newCachedThreadPool());
}

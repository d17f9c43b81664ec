package dispatch;

import app.dispatch.SharedExecutor;

/** Holds the app's shared serial background executor (the one in app.dispatch.SharedExecutor). */
public final class ExecutorProvider {
    public static final SerialExecutor executor = SharedExecutor.executor;
}

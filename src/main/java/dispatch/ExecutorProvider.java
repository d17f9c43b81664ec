package dispatch;

import app.dispatch.AlertDialogs;

/** Holds the app's shared serial background executor (the one in app.dispatch.AlertDialogs). */
public final class ExecutorProvider {
    public static final SerialExecutor executor = AlertDialogs.executor;
}

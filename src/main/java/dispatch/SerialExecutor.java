package dispatch;

import java.util.concurrent.Executor;

/** The app's serial executor (app.dispatch.SerialExecutor) under the name the extra-features screen reads. */
public final class SerialExecutor extends app.dispatch.SerialExecutor {
    public SerialExecutor(Executor backing) {
        super(backing);
    }
}

package dispatch;

import java.util.concurrent.Executor;

/** The app's shared serial executor (app.dispatch.SerialExecutor) under the name the extra-features screen reads. */
public final class SerialExecutor implements Executor {
    public final app.dispatch.SerialExecutor serial;

    public SerialExecutor(app.dispatch.SerialExecutor serial) {
        this.serial = serial;
    }

    @Override
    public void execute(Runnable command) {
        serial.execute(command);
    }
}

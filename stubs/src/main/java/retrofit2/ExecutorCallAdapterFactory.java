// Stand-in for Retrofit's DefaultCallAdapterFactory: the factory made with the executor its calls' callbacks run on.
package retrofit2;

import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}

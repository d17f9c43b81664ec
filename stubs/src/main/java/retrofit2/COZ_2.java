// Stand-in for Retrofit's DefaultCallAdapterFactory (obfuscated as COZ_2): the factory made with the executor its calls' callbacks run on.
package retrofit2;

import java.util.concurrent.Executor;

public final class COZ_2 {
    public final Executor callbackExecutor;

    public COZ_2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}

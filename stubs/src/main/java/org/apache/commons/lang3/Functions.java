// Stand-in for Apache commons-lang3's Functions (shadows the jar's class): run a failable
// runnable under its renamed name YhXde.
package org.apache.commons.lang3;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.UndeclaredThrowableException;

public class Functions {
    public interface FailableRunnable<T extends Throwable> {
        void run() throws T;
    }

    /** run: checked failures come back unchecked (an IOException as UncheckedIOException). */
    public static void YhXde(FailableRunnable<? extends Throwable> runnable) {
        try {
            runnable.run();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            if (t instanceof IOException) {
                throw new UncheckedIOException((IOException) t);
            }
            throw new UndeclaredThrowableException(t);
        }
    }
}

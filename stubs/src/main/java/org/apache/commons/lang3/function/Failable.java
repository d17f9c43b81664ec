// Stand-in for Apache commons-lang3's function.Failable (shadows the jar's class): run a failable
// runnable under its renamed name aux.
package org.apache.commons.lang3.function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.UndeclaredThrowableException;

public class Failable {
    /** run: checked failures come back unchecked (an IOException as UncheckedIOException). */
    public static void aux(FailableRunnable<? extends Throwable> runnable) {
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

// Stand-in for Apache commons-lang3's Functions (shadows the jar's class): run a failable
// runnable under its renamed name YhXde.
package org.apache.commons.lang3;

import org.apache.commons.lang3.function.Failable;

public class Functions {
    public interface FailableRunnable<T extends Throwable> {
        void run() throws T;
    }

    /** run, as Failable's: checked failures come back unchecked. */
    public static void YhXde(FailableRunnable<? extends Throwable> runnable) {
        Failable.aux(runnable::run);
    }
}

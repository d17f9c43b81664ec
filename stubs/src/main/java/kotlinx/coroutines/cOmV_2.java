// Stand-in for a kotlinx.coroutines Job under the obfuscated name cOmV_2: a real job (child of the given parent); YhZ(e) = cancel(e).
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public class cOmV_2 extends JobImpl {
    /** This job, for callers that use it as a coroutine context element. */
    public final Job job = this;

    public cOmV_2(Job parent) {
        super(parent);
    }

    public void YhZ(CancellationException cause) {
        cancel(cause);
    }
}

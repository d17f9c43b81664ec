// Stand-in for Guava's AbstractFuture.Cancellation (renamed): the value a cancelled future holds.
package futures;

public class CancelledMarker {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public CancelledMarker(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}

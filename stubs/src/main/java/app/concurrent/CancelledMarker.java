// Stand-in for Guava's AbstractFuture.Cancellation in a second package (same marker as futures.CancelledMarker).
package app.concurrent;

public class CancelledMarker extends futures.CancelledMarker {
}

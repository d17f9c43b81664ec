// Stand-in for Guava's AbstractFuture.Cancellation under its second renamed package (same marker as futures.CancelledMarker).
package app.concurrent;

public class CancelledMarker extends futures.CancelledMarker {
}

/*
 * Marker type for objects that receive view bounds updates; it declares no methods.
 */
package transition;

public interface BoundsCallback {
}

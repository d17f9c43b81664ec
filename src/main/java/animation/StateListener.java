package animation;

/** Told when the controller's state changes. */
public interface StateListener {
    default void onStateChanged(AnimStateMachine state) {
    }
}

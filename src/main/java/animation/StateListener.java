package animation;

/** A listener of a TransitionHost's state. */
public interface StateListener {
}

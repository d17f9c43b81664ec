package state;

/** Where a transition stands: its position between 0 (from) and 1 (to), and whether it runs. */
public final class TransitionState {
    public float position;
    public boolean leaving;
}

package animation;

import java.util.ArrayList;
import java.util.List;

/** Owns a view's current state and tells its listeners when it changes. */
public class TransitionHost {
    public final AnimStateMachine state = new AnimStateMachine();
    public final List<StateListener> stateListeners = new ArrayList<>();

    public void updateState(AnimStateMachine newState) {
        state.set(newState);
        for (StateListener l : new ArrayList<>(stateListeners)) l.onStateChanged(state);
    }
}

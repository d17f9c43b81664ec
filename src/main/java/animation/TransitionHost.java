package animation;

import java.util.ArrayList;
import java.util.List;

/** The state controller of a view: holds the listeners of its state. */
public class TransitionHost {
    public final List<StateListener> stateListeners = new ArrayList<>();
}

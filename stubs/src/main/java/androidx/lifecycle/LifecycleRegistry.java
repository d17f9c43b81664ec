// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps an owner's state as events arrive
// (nothing here adds an observer, so there is no one to tell).
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
    }
}

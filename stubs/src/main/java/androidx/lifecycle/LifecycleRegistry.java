// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps an owner's state and calls the
// observers' @OnLifecycleEvent methods as events arrive (late observers get the missed ones).
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final CopyOnWriteArrayList<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // Replays the events that bring a new observer up to the current state.
        Event[] upEvents = {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};
        for (int i = 0; i < upEvents.length && state.isAtLeast(upEvents[i].getTargetState()); i++) {
            dispatch(observer, upEvents[i]);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleObserver observer : observers) {
            dispatch(observer, event);
        }
    }

    // Renamed handleLifecycleEvent.
    public void YhXde(Event event) {
        handleLifecycleEvent(event);
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        ArrayList<Method> methods = new ArrayList<>();
        for (Class<?> c = observer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                OnLifecycleEvent mark = m.getAnnotation(OnLifecycleEvent.class);
                if (mark != null && (mark.value() == event || mark.value() == Event.ON_ANY)) {
                    methods.add(m);
                }
            }
        }
        for (Method m : methods) {
            try {
                m.setAccessible(true);
                int n = m.getParameterTypes().length;
                if (n == 0) {
                    m.invoke(observer);
                } else if (n == 1) {
                    m.invoke(observer, owner);
                } else {
                    m.invoke(observer, owner, event);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to call observer method " + m, e);
            }
        }
    }
}

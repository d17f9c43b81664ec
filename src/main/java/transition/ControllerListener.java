/*
 * A StateListener that stores an owner and an index. TransitionController registers one with index
 * 0 on its host.
 */
package transition;

import animation.StateListener;

public final class ControllerListener implements StateListener {
    public final int index;
    public final Object owner;

    public ControllerListener(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}

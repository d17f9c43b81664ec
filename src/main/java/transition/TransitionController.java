/*
 * Attaches a transition to a view that is also a ControllerHolder. On construction it decorates
 * the view and adds a ControllerListener to the host's TransitionHost. It also installs a
 * ViewBoundsListener that recomputes the view's screen bounds before every draw. goToState checks
 * its position argument and then hands the target to the controller's own ViewState.
 */
package transition;

import android.view.View;

import animation.TransitionHost;
import animation.ViewDecorator;
import animation.ViewState;
import host.ControllerHolder;
import state.TransitionState;

public final class TransitionController {

    public final TransitionHost controller;

    public final TransitionState stateHolder = new TransitionState();

    public final ViewState stateMachine;

    public float progress = 0.0f;

    public boolean enabled = true;

    public boolean running = false;

    /**
     * Throws IllegalArgumentException unless host is a View. Bounds are computed at once only if
     * the view is already laid out; otherwise the first pre-draw pass computes them.
     */
    public TransitionController(ControllerHolder host) {
        stateMachine = new ViewState();
        ViewBoundsListener srcBoundsListener = new ViewBoundsListener();
        ViewBoundsListener finalDstBoundsListener = new ViewBoundsListener();
        if (!(host instanceof View)) {
            throw new IllegalArgumentException("Argument 'to' should be an instance of View");
        } else {
            View view = (View) host;
            new ViewDecorator(1, view, this);
            controller = host.getController();
            ControllerListener listener = new ControllerListener(this, 0);
            controller.stateListeners.add(listener);
            OwnerBoundsCallback boundsCallback = new OwnerBoundsCallback(this);
            finalDstBoundsListener.view = view;
            finalDstBoundsListener.callback = boundsCallback;
            view.getViewTreeObserver().addOnPreDrawListener(finalDstBoundsListener);
            if (finalDstBoundsListener.view.isLaidOut()) {
                finalDstBoundsListener.updateBounds();
            }
            if (!srcBoundsListener.dirty) {
                srcBoundsListener.dirty = true;
                srcBoundsListener.updateBounds();
            }
            if (!finalDstBoundsListener.dirty) {
                finalDstBoundsListener.dirty = true;
                finalDstBoundsListener.updateBounds();
            }
        }
    }

    /**
     * Accepts positions in the half-open range (0, 1]: 0.5 and 1.0 pass, while 0.0, negatives and
     * 1.01 throw IllegalArgumentException before any state changes.
     */
    public final void goToState(ViewState state, float position) {
        if (position <= 0.0f) {
            throw new IllegalArgumentException("'To' position cannot be <= 0");
        } else if (position > 1.0f) {
            throw new IllegalArgumentException("'To' position cannot be > 1");
        } else {
            stateMachine.set(state);
        }
    }

    public static void throwNotEntered() {
        throw new IllegalStateException("You should call enter(...) before calling setState(...)");
    }
}

package host;

import animation.TransitionHost;

/** A view that owns a state controller. */
public interface ControllerHolder {
    TransitionHost getController();
}

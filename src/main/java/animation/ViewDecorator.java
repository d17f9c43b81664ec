package animation;

import android.view.View;

/** The animation of a view's state, of a kind, for its owner (TransitionController makes one for its view). */
public final class ViewDecorator {
    public final int kind;
    public final View view;
    public final Object owner;

    public ViewDecorator(int kind, View view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }
}

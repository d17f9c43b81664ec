package animation;

import android.view.View;

/** Runs an animation for a view: each frame asks the owner to step and reposts itself. */
public final class ViewDecorator implements Runnable {
    public final int kind;
    public final View view;
    public final Object owner;
    public boolean running;

    public ViewDecorator(int kind, View view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    public void start() {
        if (!running) {
            running = true;
            view.postOnAnimation(this);
        }
    }

    public void stop() {
        running = false;
        view.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            view.invalidate();
            view.postOnAnimation(this);
        }
    }
}

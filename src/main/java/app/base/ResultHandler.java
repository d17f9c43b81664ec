package app.base;

/** Whether the result that a screen returned with code 1 has been taken up. */
public final class ResultHandler {
    public boolean handled;

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}

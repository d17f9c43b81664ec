package animation;

/** A view state: translation, zoom and rotation. */
public final class ViewState {
    public float x;
    public float y;
    public float zoom = 1f;
    public float rotation;

    public void set(ViewState other) {
        x = other.x;
        y = other.y;
        zoom = other.zoom;
        rotation = other.rotation;
    }
}

package animation;

/** A view state: translation, zoom and rotation. */
public final class AnimStateMachine {
    public float x;
    public float y;
    public float zoom = 1f;
    public float rotation;

    public void set(AnimStateMachine other) {
        x = other.x;
        y = other.y;
        zoom = other.zoom;
        rotation = other.rotation;
    }
}

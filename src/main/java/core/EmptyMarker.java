package core;

/** Shared empty marker value read by the player before it colours the system bars. */
public final class EmptyMarker {
    public static final Object defaultValue = new Object();
}

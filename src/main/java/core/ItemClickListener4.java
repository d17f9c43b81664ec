package core;

/** Shared empty marker value read by the player before it colours the system bars. */
public final class ItemClickListener4 {
    public static final Object defaultValue = new Object();
}

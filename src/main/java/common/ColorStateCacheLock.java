package common;

/** Lock that guards the shared colour-state cache read before colour lookups. */
public final class ColorStateCacheLock {
    public static final Object lock = new Object();
}

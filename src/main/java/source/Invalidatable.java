package source;

/** Something whose cached state must be recomputed. */
public interface Invalidatable {
    void invalidate();
}

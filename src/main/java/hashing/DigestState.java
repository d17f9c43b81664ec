package hashing;

/** Tracks whether a pooled object is released, so use after release is caught. */
public final class DigestState {
    private volatile boolean released;

    public void setRecycled(boolean released) {
        this.released = released;
    }

    public void throwIfRecycled() {
        if (released) throw new IllegalStateException("Already released");
    }
}

package engine;

/** A decoded resource held in the memory cache, sized in bytes. */
public interface SizedResource {
    int getSize();

    /** Frees what the resource holds; it is not used afterwards. */
    void recycle();
}

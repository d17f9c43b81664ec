package sources;

/** Creates a new object for a pool when the pool has none to hand out. */
public interface ObjectFactory {
    Object create();
}

package pools;

/** A pool of reusable objects. */
public interface ResourcePool {
    Object acquire();

    boolean release(Object instance);
}

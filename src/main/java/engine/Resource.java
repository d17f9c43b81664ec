package engine;

/** A decoded resource: the object it holds, with its size and release. */
public interface Resource extends SizedResource {
    Object get();
}

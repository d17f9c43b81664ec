package engine;

/** Told when a loaded resource is no longer used by any request. */
public interface CacheStrategy {
    void onResourceReleased(Object key, Object resource);
}

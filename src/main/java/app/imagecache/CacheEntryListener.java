package app.imagecache;

/**
 * Has no methods. ImageLruCache casts its listener to this type and then to EvictedResourceRecycler.
 */
public interface CacheEntryListener {}

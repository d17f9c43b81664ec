package app.imagecache;

/**
 * Has no methods; EvictedResourceRecycler implements it, and ImageLruCache recycles evicted values through it.
 */
public interface CacheEntryListener {}

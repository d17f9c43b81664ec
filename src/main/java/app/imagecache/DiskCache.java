/*
 * Declares key-based disk cache access: writing through a callback and looking up a key's file.
 */
package app.imagecache;

import engine.CacheWriteCallback;

import java.io.File;

import keys.CacheKey;

public interface DiskCache {
   void write(CacheKey key, CacheWriteCallback writer);

   File getCacheFile(CacheKey key);
}

package keys;

import java.security.MessageDigest;

/** A cache key: equal keys name the same cached entry; its bytes feed the disk-cache file name. */
public interface CacheKey {
    void updateDiskCacheKey(MessageDigest digest);
}

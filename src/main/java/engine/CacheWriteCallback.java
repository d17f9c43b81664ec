package engine;

import java.io.File;

/** Writes one cache entry's data into the file the disk cache gives it. */
public interface CacheWriteCallback {
    boolean write(File file);
}

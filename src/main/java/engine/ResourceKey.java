package engine;

import java.io.File;

/** Gives the directory of the disk cache a decode job writes to. */
public interface ResourceKey {
    File getCacheDirectory();
}

/*
 * Holds a DownloadLauncher that subclasses pass in, and a fixed maxSize that the constructor
 * computes as 256000 * 1024.
 */
package app.imagecache;

import com.fenbenix.mehndidesigns.webservices.DownloadLauncher;

public abstract class DiskCacheBase {
  public final long maxSize; // = 250 * 1024 * 1024
  public final DownloadLauncher diskCache;

  public DiskCacheBase(DownloadLauncher diskCache) {
    this.maxSize = 256000 * 1024;
    this.diskCache = diskCache;
  }

}

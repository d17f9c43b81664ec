/*
 * Supplies DiskCacheBase with a DownloadLauncher built from the given context, the name
 * "image_manager_disk_cache" and the value 3.
 */
package app.imagecache;

import android.content.Context;

import com.fenbenix.mehndidesigns.webservices.DownloadLauncher;

public final class DefaultDiskCache extends DiskCacheBase {

  public DefaultDiskCache(Context context) {
    super(new DownloadLauncher(context, "image_manager_disk_cache", 3));
  }

}

/*
 * Gathers the inputs for memory sizing from a Context: the ActivityManager, the display metrics
 * wrapped in a TaskDispatcher, and a multiplier.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.webview.compat.TaskDispatcher;

public final class MemorySizeCalculator {

  public static final int defaultMultiplier = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

  public float multiplier = defaultMultiplier;

  public final Context context;
  public final ActivityManager activityManager;
  public final TaskDispatcher screenConfig;

  public MemorySizeCalculator(Context context) {
      this.context = context;
      this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      this.screenConfig = new TaskDispatcher(this.context.getResources().getDisplayMetrics(), 18);

      // On O or later, a low-RAM device gets a multiplier of 0 instead of the default 1, while
      // devices older than O keep 4 whatever their RAM.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.activityManager.isLowRamDevice()) {
          this.multiplier = 0.0F;
      }
  }

}

/*
 * Tells the user of a result with a toast shown on the context of a ContentListAdapter, choosing
 * the message and its length from the type given at construction. The adapter's context is cast to
 * Activity before use, so the adapter must hold an Activity there. Apart from showing the toast,
 * running it has no effect.
 */
package zaltaro;

import android.app.Activity;
import android.content.Context;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.ContentListAdapter;

/**
 * Types 0 to 4 show noApp_f through showLongToast; any other type shows file_del through showToast.
 */
public final class NoAppToastRunnable implements Runnable {
    /**
     * The message depends only on this value, and any value outside 0 to 4, negatives included,
     * falls to the default branch.
     */
    public final int type;
    public final ContentListAdapter adapter;

    public NoAppToastRunnable(ContentListAdapter contentListAdapter, int type) {
        this.type = type;
        this.adapter = contentListAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException if the adapter's context is not an Activity.
                Context context = (Activity) this.adapter.context;
                com.bumptech.glide.AppUtils.showLongToast(context, context.getString(R.string.noApp_f));
                return;
            }
            case 1: {
                Context context = (Activity) this.adapter.context;
                com.bumptech.glide.AppUtils.showLongToast(context, context.getString(R.string.noApp_f));
                return;
            }
            case 2: {
                Context context = (Activity) this.adapter.context;
                com.bumptech.glide.AppUtils.showLongToast(context, context.getString(R.string.noApp_f));
                return;
            }
            case 3: {
                Context context = (Activity) this.adapter.context;
                com.bumptech.glide.AppUtils.showLongToast(context, context.getString(R.string.noApp_f));
                return;
            }
            case 4: {
                Context context = (Activity) this.adapter.context;
                com.bumptech.glide.AppUtils.showLongToast(context, context.getString(R.string.noApp_f));
                return;
            }
            default: {
                Context context = (Activity) this.adapter.context;
                com.bumptech.glide.AppUtils.showToast(context, context.getString(R.string.file_del));
                return;
            }
        }
    }
}

/*
 * Click listener for SelectionMainActivity that opens one of two MainActivity classes. Variant 0
 * opens the one in this package, and any other value opens the video player's. A new instance is
 * started on every click.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.view.View;

public final class StartActivityClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectionMainActivity activity;
    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity.class));
                break;
        }
    }

    public StartActivityClickListener(SelectionMainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
}

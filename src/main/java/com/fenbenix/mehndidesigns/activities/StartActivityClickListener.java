package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Variant 0 opens MainActivity from this package. Every other value opens the video player's
 * MainActivity, which has the same simple name.
 */
public final class StartActivityClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectionMainActivity activity;
    @Override
    public final void onClick(View v) {
        int i_onclick = this.variant;
        Context context = activity;
        switch (i_onclick) {
            case 0:
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            default:
                context.startActivity(new Intent(context, com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity.class));
                break;
        }
    }

    public StartActivityClickListener(SelectionMainActivity mainact, int i_onclick) {
        this.variant = i_onclick;
        this.activity = mainact;
    }
}

/*
 * Routes a view click to one of three static handlers on MainActivity, chosen by the action id
 * fixed at construction, so one listener class can serve several buttons.
 */
package com.fenbenix.mehndidesigns.activities;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 pick the first two handlers; any other value, negatives included, falls to
        // the third.
        switch (this.actionId) {
            case 0:
                MainActivity.onFirstActionClicked(this.activity, view);
                break;
            case 1:
                MainActivity.onSecondActionClicked(this.activity, view);
                break;
            default:
                MainActivity.onThirdActionClicked(this.activity, view);
        }
    }
}

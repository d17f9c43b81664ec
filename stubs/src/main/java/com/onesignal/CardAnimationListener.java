// Stand-in for OneSignal's in-app message entry-animation listener.
package com.onesignal;

import android.view.View;
import android.view.animation.Animation;

public class CardAnimationListener implements Animation.AnimationListener {
    final View card;

    public CardAnimationListener(InAppMessageView view, View card) {
        this.card = card;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        card.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

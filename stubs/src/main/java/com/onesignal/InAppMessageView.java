// Stand-in for OneSignal's InAppMessageView: the state of a shown in-app message.
package com.onesignal;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class InAppMessageView {
    /** Background colours the page fades between: transparent and a dim black. */
    public static int ACTIVITY_BACKGROUND_COLOR_EMPTY = 0x00000000;
    public static int ACTIVITY_BACKGROUND_COLOR_FULL = 0x99000000;

    public static class Content {
        /** Shown as an application panel (1000) rather than an attached dialog (1003). */
        public boolean isFullBleed;
    }

    public WebView webView;
    public Activity currentActivity;
    public DraggableRelativeLayout draggableRelativeLayout;
    public Position displayLocation = Position.CENTER_MODAL;
    public Content messageContent = new Content();
    /** Margins: left, top, right, bottom. */
    public int marginPxSizeLeft;
    public int marginPxSizeTop;
    public int marginPxSizeRight;
    public int marginPxSizeBottom;
    public RelativeLayout parentRelativeLayout;
    public boolean hasBackground;
    /** Page width. */
    public int pageWidth;
    public PopupWindow popupWindow;
    /** The message controller; the entry animation runs only when there is one. */
    public Object messageController;
    /** Seconds until the message dismisses itself (0: never). */
    public double dismissDuration;
    public Runnable scheduleDismissRunnable;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** An animator of the view's background colour from one colour to another. */
    public static ValueAnimator animateBackgroundColor(View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    void dismiss() {
        if (scheduleDismissRunnable != null) {
            handler.removeCallbacks(scheduleDismissRunnable);
            scheduleDismissRunnable = null;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

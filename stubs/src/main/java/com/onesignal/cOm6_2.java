// Stand-in for OneSignal's InAppMessageView (obfuscated as cOm6_2): the state of a shown in-app message.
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

public class cOm6_2 {
    /** Background colours the page fades between: transparent and a dim black. */
    public static int NJT = 0x00000000;
    public static int nJY = 0x99000000;

    public static class Content {
        /** Shown as an application panel (1000) rather than an attached dialog (1003). */
        public boolean YhZ;
    }

    public WebView COX;
    public Activity Ahx;
    public coVde_2 nJF;
    public v1_2 cOC = v1_2.CENTER_MODAL;
    public Content CoB = new Content();
    /** Margins: left, top, right, bottom. */
    public int YJN_2;
    public int YJKfr;
    public int YJMde;
    public int EJFgt;
    public RelativeLayout COZ;
    public boolean CoYr4;
    /** Page width. */
    public int YhZ;
    public PopupWindow aux;
    /** The message controller; the entry animation runs only when there is one. */
    public Object NJE;
    /** Seconds until the message dismisses itself (0: never). */
    public double coJ;
    public Runnable nJR_3;
    public final Handler ahx = new Handler(Looper.getMainLooper());

    /** An animator of the view's background colour from one colour to another. */
    public static ValueAnimator Ahx(View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    void dismiss() {
        if (nJR_3 != null) {
            ahx.removeCallbacks(nJR_3);
            nJR_3 = null;
        }
        if (aux != null && aux.isShowing()) {
            aux.dismiss();
        }
    }
}

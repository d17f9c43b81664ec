/*
 * Handle that undoes one back-press registration: cancelling removes the callback from its
 * dispatcher and drops this handle from the callback's list.
 */
package androidx.activity;

import java.util.ArrayDeque;

public final class OnBackPressedCancellable implements Cancellable {
   public final OnBackPressedDispatcher dispatcher;
   public final OnBackPressedCallback callback;

   public OnBackPressedCancellable(OnBackPressedDispatcher dispatcher, OnBackPressedCallback callback) {
      this.dispatcher = dispatcher;
      this.callback = callback;
   }

   /**
    * Unregisters one callback from the dispatcher's deque and this handle from the callback's
    * list.
    */
   @Override
   public final void cancel() {
      OnBackPressedDispatcher dispatcher = this.dispatcher;
      ArrayDeque callbacks = dispatcher.onBackPressedCallbacks;
      OnBackPressedCallback callback = this.callback;
      callbacks.remove(callback);
      callback.cancellables.remove(this);
      // Only when isAtLeastT holds is the enabled-change hook cleared and the dispatcher asked to
      // recompute its enabled callbacks.
      if (com.bumptech.glide.AppUtils.isAtLeastT()) {
         callback.enabledChangedCallback = null;
         dispatcher.updateEnabledCallbacks();
      }
   }
}

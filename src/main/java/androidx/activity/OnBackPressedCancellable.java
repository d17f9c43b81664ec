package androidx.activity;

import java.util.ArrayDeque;

public final class OnBackPressedCancellable implements Cancellable {
   public final cOC_2 dispatcher;
   public final CoYr4_2 callback;

   public OnBackPressedCancellable(cOC_2 dispatcher, CoYr4_2 callback) {
      this.dispatcher = dispatcher;
      this.callback = callback;
   }

   /**
    * Unregisters one callback from the dispatcher's deque and this handle from the callback's
    * list.
    */
   @Override
   public final void cancel() {
      cOC_2 dispatcher = this.dispatcher;
      ArrayDeque callbacks = dispatcher.Ahx;
      CoYr4_2 callback = this.callback;
      callbacks.remove(callback);
      callback.Ahx.remove(this);
      if (com.bumptech.glide.AppUtils.isAtLeastT()) {
         callback.ahx = null;
         dispatcher.ahx();
      }
   }
}

package androidx.activity;

import java.util.ArrayDeque;

public final class CoB_2 implements Cancellable {
   public final cOC_2 COX;
   public final CoYr4_2 cOC;

   public CoB_2(cOC_2 dispatcher, CoYr4_2 callback) {
      this.COX = dispatcher;
      this.cOC = callback;
   }

   /**
    * Unregisters one callback from the dispatcher's deque and this handle from the callback's
    * list.
    */
   @Override
   public final void cancel() {
      cOC_2 dispatcher = this.COX;
      ArrayDeque callbacks = dispatcher.Ahx;
      CoYr4_2 callback = this.cOC;
      callbacks.remove(callback);
      callback.Ahx.remove(this);
      if (com.bumptech.glide.YhZ_2.pRnki()) {
         callback.ahx = null;
         dispatcher.ahx();
      }
   }
}

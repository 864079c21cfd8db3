package beltara.createplaylist;

import app.flow.timing.ResultCollector;

public final class PlaylistSyncContinuation extends kj.c_2 {
   public Object result;
   public int label;
   public final ResultCollector collector;

   public PlaylistSyncContinuation(ResultCollector collector, ij.c_2 continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption. collect is then re-entered with this continuation and a
      // null value.
      this.label |= Integer.MIN_VALUE;
      return this.collector.collect(null, this);
   }
}

/*
 * Holds resume state for a suspended PlaylistLoadCollector.collect call. On resume it stores the
 * result, marks label and calls collect again with itself.
 */
package beltara.createplaylist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PlaylistLoadCollector collector;

   public PlaylistLoadContinuation(PlaylistLoadCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // By Kotlin's coroutine convention, the set sign bit lets collect see this as a resume of
      // its own continuation, and the lower bits keep the state label.
      this.label |= Integer.MIN_VALUE;
      return this.collector.collect(null, this);
   }
}

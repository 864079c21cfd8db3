/*
 * Resume state for PipelineStage.collect, holding the result delivered on resume and the label of
 * the step to continue from.
 */
package app.search5;

import app.flow4.PipelineStage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateCollectorContinuation extends ContinuationImpl {
   public Object result;
   public int continuationLabel;
   public final PipelineStage collector;

   public StateCollectorContinuation(PipelineStage collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit before re-entering signals collect to resume from this frame instead
      // of starting a fresh run.
      this.continuationLabel |= Integer.MIN_VALUE;
      return this.collector.collect(null, this);
   }
}

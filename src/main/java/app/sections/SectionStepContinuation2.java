/*
 * A second continuation for EmitWrapper.emit that works the same way: resuming stores the result,
 * flags label's sign bit as the Kotlin re-entry mark, and calls emit again with null and this
 * object.
 */
package app.sections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionStepContinuation2 extends ContinuationImpl {
   public int label;
   public final EmitWrapper owner;
   public Object result;

   public SectionStepContinuation2(EmitWrapper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}

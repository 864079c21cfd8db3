/*
 * A suspend lambda of arity 2 that maps an Action to a SwitchingFlow whose source is a
 * SectionSwitchContinuation made from the action and the owning SearchViewModel. The result is
 * returned at once, with no suspension point reached.
 */
package app.sections;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SectionFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object input;
   public final SearchViewModel owner;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SectionFlowMapper lambda = new SectionFlowMapper(this.owner, completion);
      lambda.input = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object action, Object completion) {
      // invoke must go through create first, because invokeSuspend reads input and only create
      // sets it; running invokeSuspend on the template instance would hand a null input onward.
      return ((SectionFlowMapper)this.create((Action)action, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return new SwitchingFlow(new SectionSwitchContinuation((Action)this.input, null, this.owner));
   }

   public SectionFlowMapper(SearchViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }
}

/*
 * A suspend lambda of arity 2 that, given a MediaServer, returns a SelectedSongsUpdatedAction
 * carrying the owner's items list.
 */
package app.sections;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SectionListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SearchViewModel owner;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The server value is not kept, so the action depends only on what owner.items holds when
      // invokeSuspend runs, and the field is read anew on every call.
      return new SectionListMapper(this.owner, completion);
   }

   @Override
   public final Object invoke(Object server, Object completion) {
      return ((SectionListMapper)this.create((MediaServer)server, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // If items holds something other than a List the cast throws ClassCastException, while a
      // null items passes through as null.
      return new SelectedSongsUpdatedAction((List)this.owner.items);
   }

   public SectionListMapper(SearchViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }
}

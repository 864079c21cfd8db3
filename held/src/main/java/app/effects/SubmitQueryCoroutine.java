/*
 * Carries a fixed query string and, when run, dispatches a SearchLoaded for it to the owner's
 * suggestionsStateManager, then completes with Unit without suspending. create ignores its first
 * argument and rebuilds the coroutine from the same owner and query, so every run sends the same
 * query.
 */
package app.effects;

import app.flow2.SearchLoaded;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubmitQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AddVideoViewModel owner;
   public final String query;

   public SubmitQueryCoroutine(AddVideoViewModel adMobCollector, String str, Continuation continuation2) {
      super(2, continuation2);
      this.owner = adMobCollector;
      this.query = str;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation2) {
      return new SubmitQueryCoroutine(owner, query, continuation2);
   }


   @Override
   public final Object invoke(Object obj, Object obj2) {
      Continuation continuation2 = (Continuation) obj2;
      return ((SubmitQueryCoroutine) create(obj, continuation2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);

      // The dispatch happens once per invocation; calling again sends a second SearchLoaded with
      // the same query.
      owner.suggestionsStateManager.dispatch(new SearchLoaded(query));
      return Unit.INSTANCE;
   }
}

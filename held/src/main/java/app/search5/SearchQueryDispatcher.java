/*
 * Sends SearchLoaded with the captured query into the view model's suggestionsState and returns
 * Unit straight away, never reaching a suspension point. Each invoke goes through create, which
 * copies the view model and query into a new instance for the given completion. One lambda can
 * therefore be launched many times, and the scope value passed in plays no part.
 */
package app.search5;

import app.flow2.SearchLoaded;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SearchQueryDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SearchViewModel repository;
   public final String query;

   public SearchQueryDispatcher(SearchViewModel repository, String query, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.query = query;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SearchQueryDispatcher dispatcher = new SearchQueryDispatcher(this.repository, this.query, completion);
      return dispatcher;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SearchQueryDispatcher)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Resumption with a failure throws here and skips the dispatch.
      ResultKt.throwOnFailure(result);
      this.repository.suggestionsState.dispatch(new SearchLoaded(this.query));
      return Unit.INSTANCE;
   }
}

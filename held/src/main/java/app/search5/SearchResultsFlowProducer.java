/*
 * For each Action it receives, returns a SwitchingFlow wrapping an EmitAndResumeAction built from
 * that action and the captured search view model. The inner lambda is given a null continuation.
 * No suspension happens; the new flow is the coroutine's value. invoke casts its argument to
 * Action, so any other type fails with ClassCastException before create runs.
 */
package app.search5;

import app.galvinix.SwitchingFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SearchResultsFlowProducer extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object searchEvent;
   public final SearchViewModel searchRepository;

   public SearchResultsFlowProducer(Continuation completion, SearchViewModel repository) {
      super(2, completion);
      this.searchRepository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SearchResultsFlowProducer producer = new SearchResultsFlowProducer(completion, this.searchRepository);
      // invokeSuspend receives only Unit, so the event has to travel to the new instance in this
      // field.
      producer.searchEvent = value;
      return producer;
   }

   @Override
   public final Object invoke(Object event, Object completion) {
      return ((SearchResultsFlowProducer)this.create((Action)event, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Action event = (Action)this.searchEvent;
      EmitAndResumeAction action = new EmitAndResumeAction(event, (Continuation)null, this.searchRepository);
      SwitchingFlow flow = new SwitchingFlow(action);
      return flow;
   }
}

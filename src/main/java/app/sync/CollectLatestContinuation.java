/*
 * Maps one SearchEvent to a SwitchingFlow. create stores the event in a fresh copy, and running
 * that copy builds an ItemCollector from the captured function and the event, then returns a
 * SwitchingFlow around it without suspending. As the mapLatest transform in
 * CollectLatestCollector, each event yields its own flow.
 */
package app.sync;

import app.effects.SearchEvent;
import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

	public final class CollectLatestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
		public Object event;
		public final SuspendLambda function;

		public CollectLatestContinuation(Function2 u, Continuation continuation) {
			super(2, continuation);
			this.function = (SuspendLambda) u;
		}
		@Override
		public final Continuation create(Object value, Continuation continuation) {
			final CollectLatestContinuation collectLatestContinuation =  new CollectLatestContinuation((Function2) function, continuation);
			collectLatestContinuation.event = value;
			return collectLatestContinuation;
		}
		@Override
		public final Object invoke(Object event, Object continuation) {
			// The event must be a SearchEvent, or the cast throws before create runs.
			return ((CollectLatestContinuation) create((SearchEvent) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
		}
		@Override
		public final Object invokeSuspend(Object event) {
			CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			// This parameter is the resume result, checked only for failure; the event itself
			// comes from the field.
			ResultKt.throwOnFailure(event);

			SearchEvent searchEvent = (SearchEvent) this.event;
			final ItemCollector flowCollector = new ItemCollector((Function2) function, searchEvent);
			return new SwitchingFlow(flowCollector);
		}
	}

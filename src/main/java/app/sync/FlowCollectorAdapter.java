/*
 * A FlowCollector that passes each emitted value, together with the stored scope, to a
 * three-argument suspend function. Kind 0 casts values to Boolean and any other kind casts them to
 * UiError. The function's result comes back as the suspension marker if it suspended, otherwise as
 * Unit.
 */
package app.sync;

import ui.error.UiError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements FlowCollector {
	public final int kind;
	public final CoroutineScope scope;
	public final SuspendLambda function;

	public FlowCollectorAdapter(Function3 u , CoroutineScope scope, int kind) {
		this.kind = kind;
		// Both branches store the same fields, so kind only changes how emit casts values.
		switch (kind) {
			case 1:
				this.function = (SuspendLambda) u;
				this.scope = scope;
				return;
			default:
				this.function = (SuspendLambda) u;
				this.scope = scope;
				return;
		}
	}

	@Override
	public final Object emit(Object value, Continuation u) {
		switch (kind) {
			case 0: {
				Boolean flag = (Boolean) value;
				Object result = ((Function3) function).invoke(scope, flag, u);
				// Returning the marker is what lets emit suspend; a value of the wrong type throws
				// ClassCastException first.
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
			default: {
				UiError error = (UiError) value;
				Object result = ((Function3) function).invoke(scope, error, u);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
		}
	}
}

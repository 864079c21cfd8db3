/*
 * Maps each incoming Action to a SwitchingFlow wrapping a new RhythmFilterCollector built from
 * that action, a null argument and the shared RhythmsViewModel. invoke calls create to get a fresh
 * instance holding the action, then runs its body with Unit. The body has no suspension point, so
 * the SwitchingFlow comes back directly.
 */
package app.coroutine2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendLambdaH0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final RhythmsViewModel flow;

    public SuspendLambdaH0(Continuation completion, RhythmsViewModel flow) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SuspendLambdaH0 lambdaH0 = new SuspendLambdaH0(completion, this.flow);
        // A new instance per action keeps each call's input apart from every other call.
        lambdaH0.input = value;
        return lambdaH0;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation c = (Continuation) completion;
        return ((SuspendLambdaH0) create((Action) value, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Action input = (Action) this.input;
        RhythmFilterCollector collector = new RhythmFilterCollector(input, null, this.flow);
        return new SwitchingFlow(collector);
    }
}

/*
 * Maps each incoming Action to a SwitchingFlow wrapping a new LoadAiRecommendationsJob built from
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

public final class SuspendLambdaV extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final RhythmsViewModel flow;

    public SuspendLambdaV(Continuation completion, RhythmsViewModel flow) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SuspendLambdaV lambdaV = new SuspendLambdaV(completion, this.flow);
        lambdaV.input = value;
        return lambdaV;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation c = (Continuation) completion;
        return ((SuspendLambdaV) create((Action) value, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // throwOnFailure rethrows a failed resume value; invoke passes Unit, so this step always
        // goes on.
        ResultKt.throwOnFailure(value);
        Action input = (Action) this.input;
        LoadAiRecommendationsJob collector = new LoadAiRecommendationsJob(input, null, this.flow);
        return new SwitchingFlow(collector);
    }
}

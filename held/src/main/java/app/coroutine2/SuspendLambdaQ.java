/*
 * Maps each incoming Action to a SwitchingFlow wrapping a new OpenActionJob built from that
 * action, a null argument and the shared RhythmsViewModel. invoke calls create to get a fresh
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

public final class SuspendLambdaQ extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final RhythmsViewModel flow;

    public SuspendLambdaQ(Continuation completion, RhythmsViewModel flow) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SuspendLambdaQ lambdaQ = new SuspendLambdaQ(completion, this.flow);
        lambdaQ.input = value;
        return lambdaQ;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation c = (Continuation) completion;
        return ((SuspendLambdaQ) create((Action) value, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // throwOnFailure rethrows a failed resume value; invoke passes Unit, so this step always
        // goes on.
        ResultKt.throwOnFailure(value);
        Action input = (Action) this.input;
        OpenActionJob collector = new OpenActionJob(input, null, this.flow);
        return new SwitchingFlow(collector);
    }
}

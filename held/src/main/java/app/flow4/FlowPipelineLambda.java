/*
 * Suspend lambda that takes an upstream value and a PipelineContext, assembles a flow chain and
 * returns a FlowLauncher for it. The upstream value feeds InputFlowLambda, which SwitchingFlow
 * wraps. SharedFlowAdapter shares that flow, and Mj.A_2 combines it with TransformLambda.
 * ErrorEmitter, built from the same context and value, goes to the launcher together with the
 * context's scope.
 */
package app.flow4;

import addmusic.SharedFlowAdapter;
import kotlinx.coroutines.CoroutineScope;
import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.launch.FlowLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlowPipelineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final PipelineContext context;

    public FlowPipelineLambda(PipelineContext pipelineContext, Continuation $completion) {
        super(2, $completion);
        this.context = pipelineContext;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FlowPipelineLambda flowPipelineLambda = new FlowPipelineLambda(this.context, completion);
        // The first invoke argument is kept on the fresh instance so that invokeSuspend can read
        // it as the upstream value.
        flowPipelineLambda.input = value;
        return flowPipelineLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call creates a new instance, so separate invocations never share one input field.
        return ((FlowPipelineLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // No suspension point follows, so the whole chain is built in one pass and returned
        // directly.
        Object upstream = this.input;
        PipelineContext pipelineContext = this.context;
        // The cast requires the context scope to be a CoroutineScope; anything else throws
        // ClassCastException.
        CoroutineScope scope = (CoroutineScope) pipelineContext.scope;
        InputFlowLambda inputFlowLambda = new InputFlowLambda(pipelineContext, upstream, null);
        SwitchingFlow switchingFlow = new SwitchingFlow(inputFlowLambda);
        SharedFlowAdapter sharedFlow = new SharedFlowAdapter(switchingFlow, 1);
        TransformLambda transformLambda = new TransformLambda(2, null);
        Mj.A_2 transformed = new Mj.A_2(sharedFlow, transformLambda);
        ErrorEmitter errorEmitter = new ErrorEmitter(pipelineContext, upstream, null);
        return new FlowLauncher(scope, transformed, errorEmitter);
    }
}

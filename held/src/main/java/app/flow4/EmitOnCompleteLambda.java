/*
 * Suspend lambda of two arguments that, when built with emitOnComplete set, sends Unit once into
 * its ChannelSink and then finishes with Unit.
 */
package app.flow4;

import app.coroutine.ChannelSink;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitOnCompleteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean emitOnComplete;
    public final ChannelSink sink;

    public EmitOnCompleteLambda(ChannelSink sink, Continuation completion, boolean emitOnComplete) {
        super(2, completion);
        this.emitOnComplete = emitOnComplete;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs a fresh instance bound to the caller's continuation; the collector
        // argument is not stored, and only the sink and the flag carry over.
        return new EmitOnCompleteLambda(this.sink, continuation, this.emitOnComplete);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Builds that instance and runs its body at once, with Unit as the starting result.
        return ((EmitOnCompleteLambda) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before anything is sent.
        ResultKt.throwOnFailure($result);
        if (this.emitOnComplete) {
            Unit unit = Unit.INSTANCE;
            this.sink.send(unit);
        }
        return Unit.INSTANCE;
    }
}

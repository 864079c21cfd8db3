/*
 * A Flow that forwards collection to a StateSource after wrapping the downstream collector. Kind 0
 * uses an ActionWrapper and any other kind uses a CollectorWrapper, each given a fixed integer.
 * The source's collect result comes back as the suspension marker if it suspended, otherwise as
 * Unit.
 */
package app.sync;

import beltara.createplaylist.CollectorWrapper;
import app.coroutine2.ActionWrapper;
import app.flowapi.StateSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncFlowWrapper implements Flow{
    public final int kind;
    public final StateSource state;
    public SyncFlowWrapper(StateSource state, int kind){
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind){
            case 0:
                // The integers 24 and 29 are handed to the wrappers as they are.
                ActionWrapper actionWrapper = new ActionWrapper(collector, 24);
                Object object = state.collect(actionWrapper, continuation);
                // Passing the marker back lets the caller suspend; any other completion value is
                // replaced by Unit.
                object = object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
                return object;
            default:
                CollectorWrapper collectorWrapper = new  CollectorWrapper(collector,  29);
                object = state.collect(collectorWrapper, continuation);
                object = object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
                return object;
        }

    }
}

/*
 * Flow whose collect behavior depends on kind; the two untyped fields hold different types for
 * each kind. Kind 0 collects a SwitchingFlow through a SwitchingCollector built with a
 * SearchViewModel and a String. Kind 1 combines this flow with a second flow using a
 * MultiStepSuspendLambda. Any other kind collects through a SwitchingCollector built with an
 * AppDatabase2 and a Function1.
 */
package app.flow2;

import app.db.AppDatabase2;
import app.galvinix.SwitchingFlow;
import app.flow.SwitchingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flows.FlowDefaults;

import flowops.FlowKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFlow implements Flow {
    public final int kind;
    public final Object $context;
    public final Object $flow2;
    public final Flow $this_SwitchFlow;

    public SwitchFlow(Flow flow, Object obj, Object obj2, int i) {
        this.kind = i;
        this.$this_SwitchFlow = flow;
        this.$context = obj;
        this.$flow2 = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The casts below depend on kind; field types that do not match the kind throw a
        // ClassCastException when collect runs.
        Object obj = this.$context;
        Flow flow = this.$this_SwitchFlow;
        Object obj2 = this.$flow2;
        switch (this.kind) {
            case 0:
                // Kind 0 also requires the upstream to be a SwitchingFlow; the collector gets mode
                // tag 1.
                Object collect = ((SwitchingFlow) flow).collect(new SwitchingCollector(flowCollector, (SearchViewModel) obj, (String) obj2, 1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                // Combines the upstream with $context, used as the second Flow, under
                // FlowDefaults.DEFAULT; the lambda captures $flow2 with variant 4.
                Object combine = FlowKt.combine(flowCollector, continuation, FlowDefaults.DEFAULT, new MultiStepSuspendLambda(obj2, null, 4), new Flow[]{flow, (Flow) obj});
                return combine == CoroutineSingletons.COROUTINE_SUSPENDED ? combine : Unit.INSTANCE;
            default:
                // Each branch returns COROUTINE_SUSPENDED unchanged when collection suspends and
                // Unit otherwise.
                Object collect2 = flow.collect(new SwitchingCollector(flowCollector, (AppDatabase2) obj, (Function1) obj2, 9), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}

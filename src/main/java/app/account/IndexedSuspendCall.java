/*
 * Flow that collects a MutableSharedFlow and passes its values through one of two adapter
 * collectors, chosen by a fixed variant number. collect wraps the downstream collector in an
 * ActionWrapper or a ResultCollector with an index derived from the variant, hands that adapter to
 * the shared flow, and maps the outcome to Unit unless the call suspended. Source and variant are
 * set once in the constructor and never change, so every collect on one instance picks the same
 * adapter and index.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import app.filters.ResultCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class IndexedSuspendCall implements Flow {
    /**
     * Chooses the adapter and its index: 0 to 13 pick ActionWrapper, 14 to 28 pick
     * ResultCollector, and any other value, negative ones included, falls to ResultCollector with
     * index 19.
     */
    public final int variant;
    /**
     * Upstream flow that every branch collects; the chosen adapter sits between it and the
     * downstream collector.
     */
    public final MutableSharedFlow source;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        // Variants 0 to 13 map to ActionWrapper indices 5 to 18, that is variant plus 5; for
        // example variant 3 gives index 8.
        switch (this.variant) {
            case 0:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 5), continuation);
                break;
            case 1:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 6), continuation);
                break;
            case 2:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 7), continuation);
                break;
            case 3:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 8), continuation);
                break;
            case 4:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 9), continuation);
                break;
            case 5:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 10), continuation);
                break;
            case 6:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 11), continuation);
                break;
            case 7:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 12), continuation);
                break;
            case 8:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 13), continuation);
                break;
            case 9:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 14), continuation);
                break;
            case 10:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 15), continuation);
                break;
            case 11:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 16), continuation);
                break;
            case 12:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 17), continuation);
                break;
            case 13:
                result =
                        this.source.collect(new ActionWrapper(flowCollector, 18), continuation);
                break;
            // From here ResultCollector is used: variants 14 to 23 give indices 2 to 11, that is
            // variant minus 12, so variant 16 gives index 4.
            case 14:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 2), continuation);
                break;
            case 15:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 3), continuation);
                break;
            case 16:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 4), continuation);
                break;
            case 17:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 5), continuation);
                break;
            case 18:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 6), continuation);
                break;
            case 19:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 7), continuation);
                break;
            case 20:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 8), continuation);
                break;
            case 21:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 9), continuation);
                break;
            case 22:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 10), continuation);
                break;
            case 23:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 11), continuation);
                break;
            // The mapping jumps here: variants 24 to 28 give indices 14 to 18, that is variant
            // minus 10, so ResultCollector indices 12 and 13 are never chosen by this flow.
            case 24:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 14), continuation);
                break;
            case 25:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 15), continuation);
                break;
            case 26:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 16), continuation);
                break;
            case 27:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 17), continuation);
                break;
            case 28:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 18), continuation);
                break;
            // Any variant outside 0 to 28, such as 29 or -1, lands here with index 19, so an
            // unexpected value still collects rather than throwing.
            default:
                result =
                        this.source.collect(new ResultCollector(flowCollector, 19), continuation);
        }
        // A suspended call must hand the COROUTINE_SUSPENDED marker back to the caller unchanged;
        // any other outcome of collect is reported as Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /**
     * No range check is made on the variant; values outside 0 to 28 take the default branch.
     */
    public IndexedSuspendCall(MutableSharedFlow upstream, int i) {
        this.variant = i;
        this.source = upstream;
    }
}

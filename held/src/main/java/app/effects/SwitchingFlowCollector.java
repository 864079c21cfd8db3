/*
 * Adapts one SharedFlow into a Flow whose collect wraps the downstream collector in a mapping
 * collector chosen by index, then collects the shared upstream through that wrapper. Indices 0 to
 * 8 pick a ResultCollector, and the rest pick a CreatePlaylistCollector, each built with its own
 * int code. A new wrapper is made for every collect call, so separate collectors never share
 * wrapper state, while all of them read the same upstream. The suspension marker from the upstream
 * is passed straight back so the caller suspends, and any other return becomes Unit.
 */
package app.effects;

import app.filters.ResultCollector;
import beltara.createplaylist.CreatePlaylistCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

// Collects the upstream through a mapping collector picked by index.
public final class SwitchingFlowCollector implements Flow {
    /**
     * Upstream shared by every collect call on this instance; it is never replaced after
     * construction.
     */
    public final SharedFlow flow;
    /**
     * Selector for the wrapper, fixed at construction, so one instance always applies the same
     * mapping. Values above 28 or below 0 fall to the default branch.
     */
    public final int index;

    /**
     * The arguments arrive as flow then index, but the fields are set in the reverse order;
     * neither argument is checked here.
     */
    public SwitchingFlowCollector(SharedFlow flow, int i) {
        index = i;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch(index) {
            // Indices 0 and 1 give ResultCollector codes 20 and 21. Code 22 is not used by this
            // switch, so index 2 jumps to 23.
            case 0:
                // The wrapper receives flowCollector as its first argument and the code as its
                // second, here 20 for index 0.
                ResultCollector resultCollector = new ResultCollector(flowCollector, 20);
                Object obj = flow.collect(resultCollector, continuation2);
                // COROUTINE_SUSPENDED is returned unchanged so the calling coroutine suspends and
                // is resumed later. A value returned without suspending is replaced by Unit, so
                // the upstream's own return value never reaches the caller.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                ResultCollector resultCollector2 = new ResultCollector(flowCollector, 21);
                Object obj2 = flow.collect(resultCollector2, continuation2);
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            case 2:
                ResultCollector resultCollector3 = new ResultCollector(flowCollector, 23);
                Object obj3 = flow.collect(resultCollector3, continuation2);
                return obj3 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : Unit.INSTANCE;
            // Indices 3 to 8 continue the ResultCollector codes one by one, with code equal to
            // index plus 21 in this range: index 3 gives 24, up to index 8 giving 29.
            case 3:
                ResultCollector resultCollector4 = new ResultCollector(flowCollector, 24);
                Object obj4 = flow.collect(resultCollector4, continuation2);
                return obj4 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj4 : Unit.INSTANCE;
            case 4:
                ResultCollector resultCollector5 = new ResultCollector(flowCollector, 25);
                Object obj5 = flow.collect(resultCollector5, continuation2);
                return obj5 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj5 : Unit.INSTANCE;
            case 5:
                ResultCollector resultCollector6 = new ResultCollector(flowCollector, 26);
                Object obj6 = flow.collect(resultCollector6, continuation2);
                return obj6 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj6 : Unit.INSTANCE;
            case 6:
                ResultCollector resultCollector7 = new ResultCollector(flowCollector, 27);
                Object obj7 = flow.collect(resultCollector7, continuation2);
                return obj7 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj7 : Unit.INSTANCE;
            case 7:
                ResultCollector resultCollector8 = new ResultCollector(flowCollector, 28);
                Object obj8 = flow.collect(resultCollector8, continuation2);
                return obj8 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj8 : Unit.INSTANCE;
            case 8:
                ResultCollector resultCollector9 = new ResultCollector(flowCollector, 29);
                Object obj9 = flow.collect(resultCollector9, continuation2);
                return obj9 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj9 : Unit.INSTANCE;
            // From index 9 on, the wrapper is CreatePlaylistCollector. Indices 9 to 15 give codes
            // 0 to 6, with code equal to index minus 9.
            case 9:
                // Same shape as the ResultCollector branches: the downstream collector goes first
                // and the code second, here 0 for index 9.
                CreatePlaylistCollector collector = new CreatePlaylistCollector(flowCollector, 0);
                Object obj10 = flow.collect(collector, continuation2);
                return obj10 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj10 : Unit.INSTANCE;
            case 10:
                CreatePlaylistCollector collector2 = new CreatePlaylistCollector(flowCollector, 1);
                Object obj11 = flow.collect(collector2, continuation2);
                return obj11 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj11 : Unit.INSTANCE;
            case 11:
                CreatePlaylistCollector collector3 = new CreatePlaylistCollector(flowCollector, 2);
                Object obj12 = flow.collect(collector3, continuation2);
                return obj12 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj12 : Unit.INSTANCE;
            case 12:
                CreatePlaylistCollector collector4 = new CreatePlaylistCollector(flowCollector, 3);
                Object obj13 = flow.collect(collector4, continuation2);
                return obj13 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj13 : Unit.INSTANCE;
            case 13:
                CreatePlaylistCollector collector5 = new CreatePlaylistCollector(flowCollector, 4);
                Object obj14 = flow.collect(collector5, continuation2);
                return obj14 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj14 : Unit.INSTANCE;
            case 14:
                CreatePlaylistCollector collector6 = new CreatePlaylistCollector(flowCollector, 5);
                Object obj15 = flow.collect(collector6, continuation2);
                return obj15 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj15 : Unit.INSTANCE;
            case 15:
                CreatePlaylistCollector collector7 = new CreatePlaylistCollector(flowCollector, 6);
                Object obj16 = flow.collect(collector7, continuation2);
                return obj16 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj16 : Unit.INSTANCE;
            // Codes 7 and 8 are skipped, so indices 16 to 21 give codes 9 to 14, with code equal
            // to index minus 7; for example, index 18 gives 11.
            case 16:
                CreatePlaylistCollector collector8 = new CreatePlaylistCollector(flowCollector, 9);
                Object obj17 = flow.collect(collector8, continuation2);
                return obj17 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj17 : Unit.INSTANCE;
            case 17:
                CreatePlaylistCollector collector9 = new CreatePlaylistCollector(flowCollector, 10);
                Object obj18 = flow.collect(collector9, continuation2);
                return obj18 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj18 : Unit.INSTANCE;
            case 18:
                CreatePlaylistCollector collector10 = new CreatePlaylistCollector(flowCollector, 11);
                Object obj19 = flow.collect(collector10, continuation2);
                return obj19 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj19 : Unit.INSTANCE;
            case 19:
                CreatePlaylistCollector collector11 = new CreatePlaylistCollector(flowCollector, 12);
                Object obj20 = flow.collect(collector11, continuation2);
                return obj20 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj20 : Unit.INSTANCE;
            case 20:
                CreatePlaylistCollector collector12 = new CreatePlaylistCollector(flowCollector, 13);
                Object obj21 = flow.collect(collector12, continuation2);
                return obj21 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj21 : Unit.INSTANCE;
            case 21:
                CreatePlaylistCollector collector13 = new CreatePlaylistCollector(flowCollector, 14);
                Object obj22 = flow.collect(collector13, continuation2);
                return obj22 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj22 : Unit.INSTANCE;
            // Code 15 is skipped too. Indices 22 to 26 give codes 16 to 20, with code equal to
            // index minus 6, so index 24 gives 18.
            case 22:
                CreatePlaylistCollector collector14 = new CreatePlaylistCollector(flowCollector, 16);
                Object obj23 = flow.collect(collector14, continuation2);
                return obj23 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj23 : Unit.INSTANCE;
            case 23:
                CreatePlaylistCollector collector15 = new CreatePlaylistCollector(flowCollector, 17);
                Object obj24 = flow.collect(collector15, continuation2);
                return obj24 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj24 : Unit.INSTANCE;
            case 24:
                CreatePlaylistCollector collector16 = new CreatePlaylistCollector(flowCollector, 18);
                Object obj25 = flow.collect(collector16, continuation2);
                return obj25 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj25 : Unit.INSTANCE;
            case 25:
                CreatePlaylistCollector collector17 = new CreatePlaylistCollector(flowCollector, 19);
                Object obj26 = flow.collect(collector17, continuation2);
                return obj26 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj26 : Unit.INSTANCE;
            case 26:
                CreatePlaylistCollector collector18 = new CreatePlaylistCollector(flowCollector, 20);
                Object obj27 = flow.collect(collector18, continuation2);
                return obj27 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj27 : Unit.INSTANCE;
            // Index 27 gives code 22, skipping 21, and index 28 gives 23.
            case 27:
                CreatePlaylistCollector collector19 = new CreatePlaylistCollector(flowCollector, 22);
                Object obj28 = flow.collect(collector19, continuation2);
                return obj28 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj28 : Unit.INSTANCE;
            case 28:
                CreatePlaylistCollector collector20 = new CreatePlaylistCollector(flowCollector, 23);
                Object obj29 = flow.collect(collector20, continuation2);
                return obj29 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj29 : Unit.INSTANCE;
            // Every other index, including negative ones and values from 29 upward, lands here
            // with CreatePlaylistCollector code 24; for example, index 40 and index -1 both
            // produce the same wrapper.
            default:
                CreatePlaylistCollector collector21 = new CreatePlaylistCollector(flowCollector, 24);
                Object obj30 = flow.collect(collector21, continuation2);
                return obj30 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj30 : Unit.INSTANCE;
        }
    }
}

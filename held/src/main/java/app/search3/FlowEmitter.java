/*
 * Adapts a MutableSharedFlow into a Flow whose collect subscribes to that shared flow through a
 * wrapping collector chosen by caseIndex. Cases 0 to 3 wrap the downstream collector in
 * CreatePlaylistPresenter, cases 4 to 28 wrap it in PipelineStage, and every other index wraps it
 * in BranchCollector, each with a fixed integer tag. Each call to collect builds a new wrapper
 * around the caller's collector, so collectors never share a wrapper, though all of them subscribe
 * to the one stored shared flow. Nothing changes after construction, so an instance may be
 * collected any number of times with the same branch.
 */
package app.search3;

import beltara.createplaylist.CreatePlaylistPresenter;

import app.flow4.PipelineStage;
import app.rewind.BranchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * A Flow whose collect feeds the wrapped MutableSharedFlow into a collector chosen by caseIndex. The
 * index is fixed at construction, so one instance always uses the same collector.
 */
public final class FlowEmitter implements Flow {
    /**
     * Selects the branch in collect; any value outside 0 to 28, negatives included, falls to the
     * default branch. It is final, so the branch cannot change between collections.
     */
    public final int caseIndex;
    /**
     * The shared flow that every branch subscribes to; it is held by reference, so values emitted
     * into it elsewhere reach every collector of this emitter.
     */
    public final MutableSharedFlow flowSource;

    /**
     * No argument is checked here; a null stateStream is detected only when collect runs.
     */
    public FlowEmitter(MutableSharedFlow stateStream, int i) {
        this.caseIndex = i;
        this.flowSource = stateStream;
    }

    /**
     * Suspending collect in its Java form: continuation2 goes unchanged to the shared flow's
     * collect, and the return value is either the COROUTINE_SUSPENDED marker or Unit, as the
     * coroutine calling convention requires.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        // The tag given to each wrapper is not caseIndex plus one constant: case 5 passes 2 to
        // PipelineStage but case 6 passes 5, and case 12 passes 11 while case 13 passes 13. A new
        // case must therefore take its tag from this table, not from arithmetic on the index.
        switch (caseIndex) {
            // Cases 0 to 3 share CreatePlaylistPresenter and differ only in the tag, which runs
            // from 25 to 28 in order.
            case 0:
                MutableSharedFlow stateFlow = (MutableSharedFlow) this.flowSource;
                // getClass() throws NullPointerException when flowSource is null, so a null source
                // fails before any wrapper subscribes; the same guard opens every branch.
                stateFlow.getClass();
                // The shared flow delivers its values to the wrapper, which holds the downstream
                // collector, rather than to flowCollector directly.
                Object result = stateFlow.collect(new CreatePlaylistPresenter(flowCollector, 25), continuation2);
                // If the subscription suspended, the COROUTINE_SUSPENDED marker is handed back
                // unchanged so the caller suspends too and later resumes through continuation2;
                // any other result is replaced by Unit, since collect yields no value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                MutableSharedFlow stateFlow2 = (MutableSharedFlow) this.flowSource;
                stateFlow2.getClass();
                Object result2 = stateFlow2.collect(new CreatePlaylistPresenter(flowCollector, 26), continuation2);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                MutableSharedFlow stateFlow3 = (MutableSharedFlow) this.flowSource;
                stateFlow3.getClass();
                Object result3 = stateFlow3.collect(new CreatePlaylistPresenter(flowCollector, 27), continuation2);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                MutableSharedFlow stateFlow4 = (MutableSharedFlow) this.flowSource;
                stateFlow4.getClass();
                Object result4 = stateFlow4.collect(new CreatePlaylistPresenter(flowCollector, 28), continuation2);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            // From here to case 28 the wrapper is PipelineStage; for example caseIndex 4 gives new
            // PipelineStage(flowCollector, 1), and case 5 subtracts three as well.
            case 4:
                MutableSharedFlow stateFlow5 = (MutableSharedFlow) this.flowSource;
                stateFlow5.getClass();
                Object result5 = stateFlow5.collect(new PipelineStage(flowCollector, 1), continuation2);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            case 5:
                MutableSharedFlow stateFlow6 = (MutableSharedFlow) this.flowSource;
                stateFlow6.getClass();
                Object result6 = stateFlow6.collect(new PipelineStage(flowCollector, 2), continuation2);
                return result6 == CoroutineSingletons.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
            // From case 6 to case 12 the tag is caseIndex minus one, for example case 9 passes 8.
            case 6:
                MutableSharedFlow stateFlow7 = (MutableSharedFlow) this.flowSource;
                stateFlow7.getClass();
                Object result7 = stateFlow7.collect(new PipelineStage(flowCollector, 5), continuation2);
                return result7 == CoroutineSingletons.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
            case 7:
                MutableSharedFlow stateFlow8 = (MutableSharedFlow) this.flowSource;
                stateFlow8.getClass();
                Object result8 = stateFlow8.collect(new PipelineStage(flowCollector, 6), continuation2);
                return result8 == CoroutineSingletons.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            case 8:
                MutableSharedFlow stateFlow9 = (MutableSharedFlow) this.flowSource;
                stateFlow9.getClass();
                Object result9 = stateFlow9.collect(new PipelineStage(flowCollector, 7), continuation2);
                return result9 == CoroutineSingletons.COROUTINE_SUSPENDED ? result9 : Unit.INSTANCE;
            case 9:
                MutableSharedFlow stateFlow10 = (MutableSharedFlow) this.flowSource;
                stateFlow10.getClass();
                Object result10 = stateFlow10.collect(new PipelineStage(flowCollector, 8), continuation2);
                return result10 == CoroutineSingletons.COROUTINE_SUSPENDED ? result10 : Unit.INSTANCE;
            case 10:
                MutableSharedFlow stateFlow11 = (MutableSharedFlow) this.flowSource;
                stateFlow11.getClass();
                Object result11 = stateFlow11.collect(new PipelineStage(flowCollector, 9), continuation2);
                return result11 == CoroutineSingletons.COROUTINE_SUSPENDED ? result11 : Unit.INSTANCE;
            case 11:
                MutableSharedFlow stateFlow12 = (MutableSharedFlow) this.flowSource;
                stateFlow12.getClass();
                Object result12 = stateFlow12.collect(new PipelineStage(flowCollector, 10), continuation2);
                return result12 == CoroutineSingletons.COROUTINE_SUSPENDED ? result12 : Unit.INSTANCE;
            case 12:
                MutableSharedFlow stateFlow13 = (MutableSharedFlow) this.flowSource;
                stateFlow13.getClass();
                Object result13 = stateFlow13.collect(new PipelineStage(flowCollector, 11), continuation2);
                return result13 == CoroutineSingletons.COROUTINE_SUSPENDED ? result13 : Unit.INSTANCE;
            // Here the tag catches up with the index: from case 13 to case 19 the tag equals
            // caseIndex.
            case 13:
                MutableSharedFlow stateFlow14 = (MutableSharedFlow) this.flowSource;
                stateFlow14.getClass();
                Object result14 = stateFlow14.collect(new PipelineStage(flowCollector, 13), continuation2);
                return result14 == CoroutineSingletons.COROUTINE_SUSPENDED ? result14 : Unit.INSTANCE;
            case 14:
                MutableSharedFlow stateFlow15 = (MutableSharedFlow) this.flowSource;
                stateFlow15.getClass();
                Object result15 = stateFlow15.collect(new PipelineStage(flowCollector, 14), continuation2);
                return result15 == CoroutineSingletons.COROUTINE_SUSPENDED ? result15 : Unit.INSTANCE;
            case 15:
                MutableSharedFlow stateFlow16 = (MutableSharedFlow) this.flowSource;
                stateFlow16.getClass();
                Object result16 = stateFlow16.collect(new PipelineStage(flowCollector, 15), continuation2);
                return result16 == CoroutineSingletons.COROUTINE_SUSPENDED ? result16 : Unit.INSTANCE;
            case 16:
                MutableSharedFlow stateFlow17 = (MutableSharedFlow) this.flowSource;
                stateFlow17.getClass();
                Object result17 = stateFlow17.collect(new PipelineStage(flowCollector, 16), continuation2);
                return result17 == CoroutineSingletons.COROUTINE_SUSPENDED ? result17 : Unit.INSTANCE;
            case 17:
                MutableSharedFlow stateFlow18 = (MutableSharedFlow) this.flowSource;
                stateFlow18.getClass();
                Object result18 = stateFlow18.collect(new PipelineStage(flowCollector, 17), continuation2);
                return result18 == CoroutineSingletons.COROUTINE_SUSPENDED ? result18 : Unit.INSTANCE;
            case 18:
                MutableSharedFlow stateFlow19 = (MutableSharedFlow) this.flowSource;
                stateFlow19.getClass();
                Object result19 = stateFlow19.collect(new PipelineStage(flowCollector, 18), continuation2);
                return result19 == CoroutineSingletons.COROUTINE_SUSPENDED ? result19 : Unit.INSTANCE;
            case 19:
                MutableSharedFlow stateFlow20 = (MutableSharedFlow) this.flowSource;
                stateFlow20.getClass();
                Object result20 = stateFlow20.collect(new PipelineStage(flowCollector, 19), continuation2);
                return result20 == CoroutineSingletons.COROUTINE_SUSPENDED ? result20 : Unit.INSTANCE;
            // From case 20 to case 28 the tag is caseIndex plus one, for example case 28 passes
            // 29.
            case 20:
                MutableSharedFlow stateFlow21 = (MutableSharedFlow) this.flowSource;
                stateFlow21.getClass();
                Object result21 = stateFlow21.collect(new PipelineStage(flowCollector, 21), continuation2);
                return result21 == CoroutineSingletons.COROUTINE_SUSPENDED ? result21 : Unit.INSTANCE;
            case 21:
                MutableSharedFlow stateFlow22 = (MutableSharedFlow) this.flowSource;
                stateFlow22.getClass();
                Object result22 = stateFlow22.collect(new PipelineStage(flowCollector, 22), continuation2);
                return result22 == CoroutineSingletons.COROUTINE_SUSPENDED ? result22 : Unit.INSTANCE;
            case 22:
                MutableSharedFlow stateFlow23 = (MutableSharedFlow) this.flowSource;
                stateFlow23.getClass();
                Object result23 = stateFlow23.collect(new PipelineStage(flowCollector, 23), continuation2);
                return result23 == CoroutineSingletons.COROUTINE_SUSPENDED ? result23 : Unit.INSTANCE;
            case 23:
                MutableSharedFlow stateFlow24 = (MutableSharedFlow) this.flowSource;
                stateFlow24.getClass();
                Object result24 = stateFlow24.collect(new PipelineStage(flowCollector, 24), continuation2);
                return result24 == CoroutineSingletons.COROUTINE_SUSPENDED ? result24 : Unit.INSTANCE;
            case 24:
                MutableSharedFlow stateFlow25 = (MutableSharedFlow) this.flowSource;
                stateFlow25.getClass();
                Object result25 = stateFlow25.collect(new PipelineStage(flowCollector, 25), continuation2);
                return result25 == CoroutineSingletons.COROUTINE_SUSPENDED ? result25 : Unit.INSTANCE;
            case 25:
                MutableSharedFlow stateFlow26 = (MutableSharedFlow) this.flowSource;
                stateFlow26.getClass();
                Object result26 = stateFlow26.collect(new PipelineStage(flowCollector, 26), continuation2);
                return result26 == CoroutineSingletons.COROUTINE_SUSPENDED ? result26 : Unit.INSTANCE;
            case 26:
                MutableSharedFlow stateFlow27 = (MutableSharedFlow) this.flowSource;
                stateFlow27.getClass();
                Object result27 = stateFlow27.collect(new PipelineStage(flowCollector, 27), continuation2);
                return result27 == CoroutineSingletons.COROUTINE_SUSPENDED ? result27 : Unit.INSTANCE;
            case 27:
                MutableSharedFlow stateFlow28 = (MutableSharedFlow) this.flowSource;
                stateFlow28.getClass();
                Object result28 = stateFlow28.collect(new PipelineStage(flowCollector, 28), continuation2);
                return result28 == CoroutineSingletons.COROUTINE_SUSPENDED ? result28 : Unit.INSTANCE;
            case 28:
                MutableSharedFlow stateFlow29 = (MutableSharedFlow) this.flowSource;
                stateFlow29.getClass();
                Object result29 = stateFlow29.collect(new PipelineStage(flowCollector, 29), continuation2);
                return result29 == CoroutineSingletons.COROUTINE_SUSPENDED ? result29 : Unit.INSTANCE;
            // Reached for any caseIndex below 0 or above 28, for example -1 or 29, and all of them
            // get the same BranchCollector.
            default:
                MutableSharedFlow stateFlow30 = (MutableSharedFlow) this.flowSource;
                stateFlow30.getClass();
                // Unlike the numbered cases, the tag here does not depend on which out-of-range
                // index was given, so indices 29 and 100 behave identically.
                Object result30 = stateFlow30.collect(new BranchCollector(flowCollector, 0), continuation2);
                return result30 == CoroutineSingletons.COROUTINE_SUSPENDED ? result30 : Unit.INSTANCE;
        }
    }
}

package app.search3;

import beltara.createplaylist.CreatePlaylistPresenter;

import app.flow4.PipelineStage;
import app.rewind.BranchCollector;

import kotlin.coroutines.Continuation;
import suspension.SuspendState;

import kotlin.Unit;

import streams.StateStream;
import streams.Stream;
import streams.StreamCollector;

/**
 * A Stream whose collect feeds the wrapped StateStream into a collector chosen by caseIndex. The
 * index is fixed at construction, so one instance always uses the same collector.
 */
public final class FlowEmitter implements Stream {
    public final int caseIndex;
    public final StateStream flowSource;

    public FlowEmitter(StateStream stateStream, int i) {
        this.caseIndex = i;
        this.flowSource = stateStream;
    }

    @Override
    public final Object collect(StreamCollector flowCollector, Continuation continuation2) {
        switch (caseIndex) {
            // Cases 0 to 3 wrap the downstream collector in a CreatePlaylistPresenter with tags 25
            // to 28, one higher per case; for example case 2 passes 27.
            case 0:
                StateStream stateFlow = (StateStream) this.flowSource;
                // getClass() throws NullPointerException when flowSource is null, so a missing
                // source fails here before any collector is built.
                stateFlow.getClass();
                // A new collector is built on every collect call, so repeated collections share no
                // collector state.
                Object result = StateStream.collectInto(stateFlow, new CreatePlaylistPresenter(flowCollector, 25), continuation2);
                return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                StateStream stateFlow2 = (StateStream) this.flowSource;
                stateFlow2.getClass();
                Object result2 = StateStream.collectInto(stateFlow2, new CreatePlaylistPresenter(flowCollector, 26), continuation2);
                return result2 == SuspendState.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                StateStream stateFlow3 = (StateStream) this.flowSource;
                stateFlow3.getClass();
                Object result3 = StateStream.collectInto(stateFlow3, new CreatePlaylistPresenter(flowCollector, 27), continuation2);
                return result3 == SuspendState.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                StateStream stateFlow4 = (StateStream) this.flowSource;
                stateFlow4.getClass();
                Object result4 = StateStream.collectInto(stateFlow4, new CreatePlaylistPresenter(flowCollector, 28), continuation2);
                return result4 == SuspendState.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            // Cases 4 to 28 use PipelineStage, and the tag is not the case index: case 4 passes 1,
            // case 6 passes 5, case 13 passes 13 and case 20 passes 21. Tags 3, 4, 12 and 20 are
            // never produced, so a new case must copy its exact tag rather than derive it from the
            // index.
            case 4:
                StateStream stateFlow5 = (StateStream) this.flowSource;
                stateFlow5.getClass();
                Object result5 = StateStream.collectInto(stateFlow5, new PipelineStage(flowCollector, 1), continuation2);
                return result5 == SuspendState.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            case 5:
                StateStream stateFlow6 = (StateStream) this.flowSource;
                stateFlow6.getClass();
                Object result6 = StateStream.collectInto(stateFlow6, new PipelineStage(flowCollector, 2), continuation2);
                return result6 == SuspendState.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
            // Here the tag jumps from 2 to 5.
            case 6:
                StateStream stateFlow7 = (StateStream) this.flowSource;
                stateFlow7.getClass();
                Object result7 = StateStream.collectInto(stateFlow7, new PipelineStage(flowCollector, 5), continuation2);
                return result7 == SuspendState.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
            case 7:
                StateStream stateFlow8 = (StateStream) this.flowSource;
                stateFlow8.getClass();
                Object result8 = StateStream.collectInto(stateFlow8, new PipelineStage(flowCollector, 6), continuation2);
                return result8 == SuspendState.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            case 8:
                StateStream stateFlow9 = (StateStream) this.flowSource;
                stateFlow9.getClass();
                Object result9 = StateStream.collectInto(stateFlow9, new PipelineStage(flowCollector, 7), continuation2);
                return result9 == SuspendState.COROUTINE_SUSPENDED ? result9 : Unit.INSTANCE;
            case 9:
                StateStream stateFlow10 = (StateStream) this.flowSource;
                stateFlow10.getClass();
                Object result10 = StateStream.collectInto(stateFlow10, new PipelineStage(flowCollector, 8), continuation2);
                return result10 == SuspendState.COROUTINE_SUSPENDED ? result10 : Unit.INSTANCE;
            case 10:
                StateStream stateFlow11 = (StateStream) this.flowSource;
                stateFlow11.getClass();
                Object result11 = StateStream.collectInto(stateFlow11, new PipelineStage(flowCollector, 9), continuation2);
                return result11 == SuspendState.COROUTINE_SUSPENDED ? result11 : Unit.INSTANCE;
            case 11:
                StateStream stateFlow12 = (StateStream) this.flowSource;
                stateFlow12.getClass();
                Object result12 = StateStream.collectInto(stateFlow12, new PipelineStage(flowCollector, 10), continuation2);
                return result12 == SuspendState.COROUTINE_SUSPENDED ? result12 : Unit.INSTANCE;
            case 12:
                StateStream stateFlow13 = (StateStream) this.flowSource;
                stateFlow13.getClass();
                Object result13 = StateStream.collectInto(stateFlow13, new PipelineStage(flowCollector, 11), continuation2);
                return result13 == SuspendState.COROUTINE_SUSPENDED ? result13 : Unit.INSTANCE;
            // From this case the tag equals the index, up to case 19.
            case 13:
                StateStream stateFlow14 = (StateStream) this.flowSource;
                stateFlow14.getClass();
                Object result14 = StateStream.collectInto(stateFlow14, new PipelineStage(flowCollector, 13), continuation2);
                return result14 == SuspendState.COROUTINE_SUSPENDED ? result14 : Unit.INSTANCE;
            case 14:
                StateStream stateFlow15 = (StateStream) this.flowSource;
                stateFlow15.getClass();
                Object result15 = StateStream.collectInto(stateFlow15, new PipelineStage(flowCollector, 14), continuation2);
                return result15 == SuspendState.COROUTINE_SUSPENDED ? result15 : Unit.INSTANCE;
            case 15:
                StateStream stateFlow16 = (StateStream) this.flowSource;
                stateFlow16.getClass();
                Object result16 = StateStream.collectInto(stateFlow16, new PipelineStage(flowCollector, 15), continuation2);
                return result16 == SuspendState.COROUTINE_SUSPENDED ? result16 : Unit.INSTANCE;
            case 16:
                StateStream stateFlow17 = (StateStream) this.flowSource;
                stateFlow17.getClass();
                Object result17 = StateStream.collectInto(stateFlow17, new PipelineStage(flowCollector, 16), continuation2);
                return result17 == SuspendState.COROUTINE_SUSPENDED ? result17 : Unit.INSTANCE;
            case 17:
                StateStream stateFlow18 = (StateStream) this.flowSource;
                stateFlow18.getClass();
                Object result18 = StateStream.collectInto(stateFlow18, new PipelineStage(flowCollector, 17), continuation2);
                return result18 == SuspendState.COROUTINE_SUSPENDED ? result18 : Unit.INSTANCE;
            case 18:
                StateStream stateFlow19 = (StateStream) this.flowSource;
                stateFlow19.getClass();
                Object result19 = StateStream.collectInto(stateFlow19, new PipelineStage(flowCollector, 18), continuation2);
                return result19 == SuspendState.COROUTINE_SUSPENDED ? result19 : Unit.INSTANCE;
            case 19:
                StateStream stateFlow20 = (StateStream) this.flowSource;
                stateFlow20.getClass();
                Object result20 = StateStream.collectInto(stateFlow20, new PipelineStage(flowCollector, 19), continuation2);
                return result20 == SuspendState.COROUTINE_SUSPENDED ? result20 : Unit.INSTANCE;
            // From this case the tag is one above the index; case 28 passes 29.
            case 20:
                StateStream stateFlow21 = (StateStream) this.flowSource;
                stateFlow21.getClass();
                Object result21 = StateStream.collectInto(stateFlow21, new PipelineStage(flowCollector, 21), continuation2);
                return result21 == SuspendState.COROUTINE_SUSPENDED ? result21 : Unit.INSTANCE;
            case 21:
                StateStream stateFlow22 = (StateStream) this.flowSource;
                stateFlow22.getClass();
                Object result22 = StateStream.collectInto(stateFlow22, new PipelineStage(flowCollector, 22), continuation2);
                return result22 == SuspendState.COROUTINE_SUSPENDED ? result22 : Unit.INSTANCE;
            case 22:
                StateStream stateFlow23 = (StateStream) this.flowSource;
                stateFlow23.getClass();
                Object result23 = StateStream.collectInto(stateFlow23, new PipelineStage(flowCollector, 23), continuation2);
                return result23 == SuspendState.COROUTINE_SUSPENDED ? result23 : Unit.INSTANCE;
            case 23:
                StateStream stateFlow24 = (StateStream) this.flowSource;
                stateFlow24.getClass();
                Object result24 = StateStream.collectInto(stateFlow24, new PipelineStage(flowCollector, 24), continuation2);
                return result24 == SuspendState.COROUTINE_SUSPENDED ? result24 : Unit.INSTANCE;
            case 24:
                StateStream stateFlow25 = (StateStream) this.flowSource;
                stateFlow25.getClass();
                Object result25 = StateStream.collectInto(stateFlow25, new PipelineStage(flowCollector, 25), continuation2);
                return result25 == SuspendState.COROUTINE_SUSPENDED ? result25 : Unit.INSTANCE;
            case 25:
                StateStream stateFlow26 = (StateStream) this.flowSource;
                stateFlow26.getClass();
                Object result26 = StateStream.collectInto(stateFlow26, new PipelineStage(flowCollector, 26), continuation2);
                return result26 == SuspendState.COROUTINE_SUSPENDED ? result26 : Unit.INSTANCE;
            case 26:
                StateStream stateFlow27 = (StateStream) this.flowSource;
                stateFlow27.getClass();
                Object result27 = StateStream.collectInto(stateFlow27, new PipelineStage(flowCollector, 27), continuation2);
                return result27 == SuspendState.COROUTINE_SUSPENDED ? result27 : Unit.INSTANCE;
            case 27:
                StateStream stateFlow28 = (StateStream) this.flowSource;
                stateFlow28.getClass();
                Object result28 = StateStream.collectInto(stateFlow28, new PipelineStage(flowCollector, 28), continuation2);
                return result28 == SuspendState.COROUTINE_SUSPENDED ? result28 : Unit.INSTANCE;
            case 28:
                StateStream stateFlow29 = (StateStream) this.flowSource;
                stateFlow29.getClass();
                Object result29 = StateStream.collectInto(stateFlow29, new PipelineStage(flowCollector, 29), continuation2);
                return result29 == SuspendState.COROUTINE_SUSPENDED ? result29 : Unit.INSTANCE;
            // Any index outside 0 to 28, including negative ones, lands here and uses a
            // BranchCollector with tag 0.
            default:
                StateStream stateFlow30 = (StateStream) this.flowSource;
                stateFlow30.getClass();
                Object result30 = StateStream.collectInto(stateFlow30, new BranchCollector(flowCollector, 0), continuation2);
                return result30 == SuspendState.COROUTINE_SUSPENDED ? result30 : Unit.INSTANCE;
        }
    }
}

/*
 * Flow that re-exposes one MutableSharedFlow through a transform set per instance: collect wraps
 * the downstream collector in a SheetStepFunction or an actionLambda chosen by switchingId, then
 * collects the shared flow into that wrapper. Each collect call starts its own subscription on the
 * same owner. The switch is a flat table: ids 0 to 24 pick SheetStepFunction with the id plus
 * five, ids 25 to 28 pick actionLambda with the id minus twenty-five, and every other id falls to
 * actionLambda 4. Every branch handles the result the same way.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.actions.actionLambda;
import kotlin.Unit;
import search.SheetStepFunction;

public final class StepDispatcher implements Flow {
    /**
     * Shared source for every collection; set once in the constructor and never replaced, so
     * several dispatchers can wrap the same flow with different ids.
     */
    public final MutableSharedFlow owner;
    /**
     * Fixed at construction; it decides the wrapper for every later collect call on this instance,
     * so one dispatcher always applies the same step.
     */
    public final int switchingId;

    /**
     * The id is the second parameter even though it is stored first; callers pass the shared flow
     * and then the id.
     */
    public StepDispatcher(MutableSharedFlow stateFlow, int n) {
        this.switchingId = n;
        this.owner = stateFlow;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the collection suspends, so the caller's coroutine parks
     * and later resumes through continuation; otherwise it returns Unit.INSTANCE. Exceptions from
     * the owner's collect or from the wrapper pass straight out, because nothing here catches
     * them.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Holds the result of MutableSharedFlow.m. Only the suspension marker is ever passed on; any other
        // value is dropped.
        Object object;
        // Each id wraps the downstream collector in its own step before collecting the owner.
        switch (this.switchingId) {
            // Id 0 maps to step id 5; the same offset of five holds for every case up to 24.
            case 0: {
                // A new wrapper is built on every collect call and is never reused between
                // collectors.
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 5);
                object = this.owner.collect(sheetStepFunction, continuation);
                // Comparing by identity with the marker is how a suspending call reports that it
                // has parked; any other result means the call ran to its end here.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                // Reached only when MutableSharedFlow.m finished without suspending. Its actual result is
                // discarded.
                return Unit.INSTANCE;
            }
            // The branches differ only in the wrapper's id, so reordering the cases changes no
            // mapping, but editing an id literal changes what that dispatcher applies.
            case 1: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 6);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 2: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 7);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 3: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 8);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 4: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 9);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 5: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 10);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 6: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 11);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            // Example: switchingId 7 gives 7 + 5 = 12 for the step.
            case 7: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 12);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 8: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 13);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 9: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 14);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 10: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 15);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 11: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 16);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 12: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 17);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 13: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 18);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 14: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 19);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 15: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 20);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            // With switchingId 16 the step id is 21; the top of this range, 24, reaches 29.
            case 16: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 21);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 17: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 22);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 18: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 23);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 19: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 24);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 20: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 25);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 21: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 26);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 22: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 27);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 23: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 28);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            // Case 24 is the last SheetStepFunction branch, so step ids run from 5 to 29 with no
            // gaps.
            case 24: {
                SheetStepFunction sheetStepFunction = new SheetStepFunction(collector, 29);
                object = this.owner.collect(sheetStepFunction, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            // From 25 on, the wrapper type changes to actionLambda and the offset becomes minus
            // twenty-five, so 25 gives 0 and 28 gives 3.
            case 25: {
                // This wrapper gets id 0; as in the step branches, a new one is created for each
                // collect call.
                actionLambda actionLambda = new actionLambda(collector, 0);
                object = this.owner.collect(actionLambda, continuation);
                // Same suspension check as in the step branches; any result other than the marker
                // is replaced by Unit.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 26: {
                actionLambda actionLambda = new actionLambda(collector, 1);
                object = this.owner.collect(actionLambda, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 27: {
                actionLambda actionLambda = new actionLambda(collector, 2);
                object = this.owner.collect(actionLambda, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            case 28: {
                actionLambda actionLambda = new actionLambda(collector, 3);
                object = this.owner.collect(actionLambda, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
            // Catches every id not listed, including 29, larger values and negatives, so an
            // out-of-range id acts like id 29 instead of failing. Example: switchingId -1 and
            // switchingId 100 both wrap with actionLambda 4.
            default: {
                // Id 4 is reachable only through this default; no listed case produces it.
                actionLambda actionLambda = new actionLambda(collector, 4);
                object = this.owner.collect(actionLambda, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Adapts a MutableSharedFlow into a Flow. Its collect wraps the downstream collector and
 * subscribes the wrapper to the shared flow, so the shared flow emits into the wrapper, which
 * holds the real collector. kind chooses both the wrapper type and the int mode given to it: kinds
 * 0 to 24 build an EmitWrapper, and kinds 25 to 28 and every other value build a
 * SheetStepFunction. Each collect call makes its own wrapper, so several collectors running on the
 * same shared flow at once never share wrapper state.
 */
package app.sections;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import search.SheetStepFunction;

/**
 * Flow that collects owner through MutableSharedFlow.m with the downstream collector wrapped. kind picks the
 * wrapper class and the mode given to it.
 */
public final class SectionCollector implements Flow {
   // Selects which collector wraps the downstream collector.
   public final int kind;
   /**
    * The shared source, which this class only collects; the same instance serves every collect
    * call.
    */
   public final MutableSharedFlow owner;

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Every branch ends the same way: a COROUTINE_SUSPENDED result is returned unchanged so the
      // caller suspends with it, and any other result is replaced by Unit.INSTANCE.
      Object result;
      FlowCollector wrapper;
      // The mode is not always kind. It equals kind for kinds 0 and 1, is kind + 1 for kinds 2 to
      // 9, kind + 2 for kinds 10 to 22 and kind + 5 for kinds 23 and 24, so EmitWrapper modes 2,
      // 11 and 25 to 27 are never produced here.
      switch (this.kind) {
         case 0:
            wrapper = new EmitWrapper(collector, 0);
            result = this.owner.collect(wrapper, completion);
            // The caller's completion is passed straight to the shared flow's collect, so any
            // suspension resumes the caller's continuation and not one owned by this class.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 1:
            wrapper = new EmitWrapper(collector, 1);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         // First gap: kind 2 gives mode 3, so mode 2 is skipped, and up to kind 9 each kind is one
         // below its mode; for example, kind 5 gives mode 6.
         case 2:
            wrapper = new EmitWrapper(collector, 3);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 3:
            wrapper = new EmitWrapper(collector, 4);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 4:
            wrapper = new EmitWrapper(collector, 5);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 5:
            wrapper = new EmitWrapper(collector, 6);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 6:
            wrapper = new EmitWrapper(collector, 7);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 7:
            wrapper = new EmitWrapper(collector, 8);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         // Kind 8 gives mode 9 and kind 9 gives mode 10, the end of the kind + 1 run.
         case 8:
            wrapper = new EmitWrapper(collector, 9);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 9:
            wrapper = new EmitWrapper(collector, 10);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         // Second gap: kind 10 gives mode 12, skipping mode 11, and from here to kind 22 the mode
         // is kind + 2; for example, kind 17 gives mode 19.
         case 10:
            wrapper = new EmitWrapper(collector, 12);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 11:
            wrapper = new EmitWrapper(collector, 13);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 12:
            wrapper = new EmitWrapper(collector, 14);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 13:
            wrapper = new EmitWrapper(collector, 15);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 14:
            wrapper = new EmitWrapper(collector, 16);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 15:
            wrapper = new EmitWrapper(collector, 17);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 16:
            wrapper = new EmitWrapper(collector, 18);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 17:
            wrapper = new EmitWrapper(collector, 19);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 18:
            wrapper = new EmitWrapper(collector, 20);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 19:
            wrapper = new EmitWrapper(collector, 21);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 20:
            wrapper = new EmitWrapper(collector, 22);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 21:
            wrapper = new EmitWrapper(collector, 23);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 22:
            wrapper = new EmitWrapper(collector, 24);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         // Third gap: kind 23 gives mode 28, skipping modes 25 to 27, and kind 24 then gives mode
         // 29, the highest EmitWrapper mode used.
         case 23:
            wrapper = new EmitWrapper(collector, 28);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 24:
            wrapper = new EmitWrapper(collector, 29);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         // From kind 25 the wrapper becomes a SheetStepFunction with mode kind - 25, so kinds 25
         // to 28 give modes 0 to 3.
         case 25:
            wrapper = new SheetStepFunction(collector, 0);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 26:
            wrapper = new SheetStepFunction(collector, 1);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 27:
            wrapper = new SheetStepFunction(collector, 2);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 28:
            wrapper = new SheetStepFunction(collector, 3);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         // Any kind above 28 or below 0 ends here with SheetStepFunction mode 4, so an
         // out-of-range kind yields this wrapper and not an exception.
         default:
            wrapper = new SheetStepFunction(collector, 4);
            result = this.owner.collect(wrapper, completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
      }
   }

   /**
    * kind is the last parameter and is stored as given with no range check, so any int is accepted
    * and only sorted out when collect runs.
    */
   public SectionCollector(MutableSharedFlow owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}

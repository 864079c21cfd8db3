/*
 * Collects one-time screen events and reacts to them, with $name choosing between the search event
 * family (0) and the video search family (any other value). In both families, SearchEvent or
 * VideoSearchEvent disposes the held handle if one is set. AppRatePresenter or VideoSearchDismiss
 * calls onDismiss instead. Every handled event returns Unit without suspending.
 */
package app.search5;

import app.core3.Disposable;
import app.core3.DisposableHandle;

import app.search6.VideoSearchDismiss;
import app.search6.VideoSearchEvent;
import app.search6.VideoSearchStateEvent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchEventHandler implements FlowCollector {
   public final int $name;
   public final DisposableHandle navigator;
   public final Function0 onDismiss;

   public SearchEventHandler(DisposableHandle this$0, Function0 onDismiss, int $name) {
      this.$name = $name;
      this.navigator = this$0;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      Object unit;
      switch(this.$name) {
      case 0:
         SearchStateEvent event = (SearchStateEvent)value;
         if(event instanceof SearchEvent) {
            DisposableHandle handle = this.navigator;
            // A null handle makes the event a no-op rather than an error.
            if(handle != null) {
               ((Disposable)handle).dispose();
            }
         } else {
            // Any other event type throws NoWhenBranchMatchedException, so a new event subtype
            // needs its own branch here.
            if(!(event instanceof AppRatePresenter)) {
               throw new NoWhenBranchMatchedException();
            }

            this.onDismiss.invoke();
         }

         unit = Unit.INSTANCE;
         return unit;
      default:
         VideoSearchStateEvent videoEvent = (VideoSearchStateEvent)value;
         if(videoEvent instanceof VideoSearchEvent) {
            DisposableHandle videoHandle = this.navigator;
            if(videoHandle != null) {
               ((Disposable)videoHandle).dispose();
            }
         } else {
            // The video family gets the same exhaustive check, so an unknown subtype throws
            // instead of being dropped.
            if(!(videoEvent instanceof VideoSearchDismiss)) {
               throw new NoWhenBranchMatchedException();
            }

            this.onDismiss.invoke();
         }

         unit = Unit.INSTANCE;
         return unit;
      }
   }
}

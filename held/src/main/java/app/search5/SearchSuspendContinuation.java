/*
 * Resume frame for SearchViewModel.reloadSuggestions, keeping the saved view model, resume result
 * and step label between suspensions.
 */
package app.search5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchSuspendContinuation extends ContinuationImpl {
   public SearchViewModel savedViewModel;
   public Object result;
   public int continuationLabel;
   public final SearchViewModel owner;

   public SearchSuspendContinuation(SearchViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit on the label marks the call below as a resume using this frame.
      this.continuationLabel |= Integer.MIN_VALUE;
      return SearchViewModel.reloadSuggestions(this.owner, this);
   }
}

/*
 * Saved-state frame for SearchViewModel.debounceSearch, holding the view model, query and flag
 * kept across suspension, plus the resume result and step label.
 */
package app.search5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStateContinuation extends ContinuationImpl {
   public SearchViewModel savedViewModel;
   public String savedQuery;
   public boolean savedFlag;
   public Object result;
   public int continuationLabel;
   public final SearchViewModel owner;

   public SearchStateContinuation(SearchViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the label's top bit marks the re-entry below as a resume from this frame rather
      // than a fresh call.
      this.continuationLabel |= Integer.MIN_VALUE;
      return this.owner.debounceSearch((String)null, false, this);
   }
}

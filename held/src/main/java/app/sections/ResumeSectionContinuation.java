/*
 * Holds the suspended state of SearchViewModel.loadIfBothSections. When resumed, it stores the
 * result, sets the sign bit of label (the Kotlin coroutine mark for a re-entered call) and calls
 * loadIfBothSections again with itself as the continuation.
 */
package app.sections;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSectionContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public SearchViewModel state;
   public final SearchViewModel owner;

   public ResumeSectionContinuation(SearchViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SearchViewModel.loadIfBothSections(this.owner, null, this);
   }
}

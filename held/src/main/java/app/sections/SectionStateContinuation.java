/*
 * Continuation for SearchViewModel.awaitSectionsLoaded. Resuming it stores the result, marks label
 * with its sign bit as the Kotlin convention for a re-entered call, and calls awaitSectionsLoaded
 * again with owner2 and itself.
 */
package app.sections;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionStateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public SearchViewModel owner;
   public final SearchViewModel owner2;

   public SectionStateContinuation(SearchViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner2 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SearchViewModel.awaitSectionsLoaded(this.owner2, this);
   }
}

/*
 * Resumes SearchViewModel.runInitialLoad after a suspension. It stores the delivered result and
 * passes itself back in, so the load continues on the same view model.
 */
package app.search7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension continuation for SearchViewModel.runInitialLoad. */
public final class GateContinuation extends ContinuationImpl {
  public app.search3.SearchViewModel savedViewModel;
  public Object result;
  public int label;
  public final app.search3.SearchViewModel repository;

  public GateContinuation(app.search3.SearchViewModel search_viewmodel, ContinuationImpl continuationimpl) {
    super(continuationimpl);
    repository = search_viewmodel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Setting the sign bit marks this call as a resumption of the saved state.
    label |= 0x8000_0000;
    return app.search3.SearchViewModel.runInitialLoad(repository, this);
  }
}

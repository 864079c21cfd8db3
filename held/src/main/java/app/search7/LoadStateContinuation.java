/*
 * Resumes SearchViewModel.clearSuggestions after it suspends. It keeps the delivered result and
 * re-enters clearSuggestions for the same view model, with itself as the continuation.
 */
package app.search7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension continuation for SearchViewModel.clearSuggestions. */
public final class LoadStateContinuation extends ContinuationImpl {
  public app.search3.SearchViewModel savedViewModel;

  public Object result;
  public int label;
  public final app.search3.SearchViewModel viewModel;

  public LoadStateContinuation(app.search3.SearchViewModel search_viewmodel, ContinuationImpl continuationimpl) {
    super(continuationimpl);
    viewModel = search_viewmodel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit is set so the call is treated as a resumption, not a first call.
    label |= 0x8000_0000;
    return app.search3.SearchViewModel.clearSuggestions(viewModel, this);
  }
}

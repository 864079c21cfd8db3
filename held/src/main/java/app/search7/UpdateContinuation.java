/*
 * Resumes SearchViewModel.loadResults after it suspends. It records the delivered result and
 * re-enters loadResults for the same view model, with itself as the continuation.
 */
package app.search7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension continuation for SearchViewModel.loadResults. */
public final class UpdateContinuation extends ContinuationImpl {
  public app.search3.SearchViewModel savedViewModel;
  public String query;
  public SearchTab tab;
  public Object result;
  public int label;
  public final app.search3.SearchViewModel viewModel;

  public UpdateContinuation(app.search3.SearchViewModel search_viewmodel, ContinuationImpl continuationimpl) {
    super(continuationimpl);
    viewModel = search_viewmodel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x8000_0000;
    // Passes null for the two middle arguments; this object, with its query and tab fields,
    // travels as the last argument.
    return app.search3.SearchViewModel.loadResults(viewModel, null, null, this);
  }
}

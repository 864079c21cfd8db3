package app.search7;

import app.appcomponent.AuthDependencyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes one of two AuthDependencyHolder composables, chosen by mode. */
public final class SearchSwitchLambda implements Function2 {
  public final int mode;
  public final Mj.N0_2 callback;
  public final SearchScreenModel viewModel;

  public SearchSwitchLambda(SearchScreenModel searchviewmodel, Mj.N0_2 state, int i, int i1) {
    mode = i1;
      viewModel = searchviewmodel;
      callback = state;
  }

  @Override  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj1) {
    // The first argument must be an e0.k_2, or the cast throws before rendering.
    e0.k_2 composer = (e0.k_2) obj;
    // Mode 0 renders through render; every other value, including unknown ones, uses
    // renderAlternate with the same arguments.
    switch (mode) {
      case 0: {
        AuthDependencyHolder.render(
            viewModel, callback, composer, e0.b_2.t(1));
        return Unit.INSTANCE;
      }
      default: {
        AuthDependencyHolder.renderAlternate(
            viewModel, callback, composer, e0.b_2.t(1));
        return Unit.INSTANCE;
      }
    }
  }
}

package app.search7;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.appcomponent.AuthDependencyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Restart lambda that recomposes one of two AuthDependencyHolder composables, chosen by mode. */
public final class SearchSwitchLambda implements Function2 {
  public final int mode;
  public final MutableStateFlow callback;
  public final SearchScreenModel viewModel;

  public SearchSwitchLambda(SearchScreenModel searchviewmodel, MutableStateFlow state, int i, int i1) {
    mode = i1;
      viewModel = searchviewmodel;
      callback = state;
  }

  @Override  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj1) {
    // The first argument must be a Composer, or the cast throws before rendering.
    Composer composer = (Composer) obj;
    // Mode 0 renders through render; every other value, including unknown ones, uses
    // renderAlternate with the same arguments.
    switch (mode) {
      case 0: {
        AuthDependencyHolder.render(
            viewModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      default: {
        AuthDependencyHolder.renderAlternate(
            viewModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
    }
  }
}

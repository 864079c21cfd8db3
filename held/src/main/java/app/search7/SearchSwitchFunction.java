/*
 * Zero-argument callback that hands onSelect one fixed singleton chosen by mode, then returns Unit
 * and discards what onSelect returns.
 */
package app.search7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes one of three fixed instances, chosen by mode, to onSelect. */
public final class SearchSwitchFunction implements Function0 {
  public final int mode;
  public final Function1 onSelect;

  public SearchSwitchFunction(int i, Function1 function1) {
    // mode is fixed at construction, so one instance always makes the same choice.
    mode = i;
      onSelect = function1;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // 0 selects IdentityFunction and 1 selects AudioSession; any other value, such as 5 or -1,
    // selects CallbackDialog.
    switch(mode) {
      case 0: {
        IdentityFunction onhostmessageaction = IdentityFunction.INSTANCE;
        onSelect.invoke((IdentityFunction)onhostmessageaction);
        return Unit.INSTANCE;
      }
      case 1: {
        AudioSession onhostmessageaction1 = AudioSession.INSTANCE;
        onSelect.invoke((AudioSession)onhostmessageaction1);
        return Unit.INSTANCE;
      }
      default: {
        CallbackDialog onhostmessageaction2 = CallbackDialog.INSTANCE;
        onSelect.invoke((CallbackDialog)onhostmessageaction2);
        return Unit.INSTANCE;
      }

    }
  }
}

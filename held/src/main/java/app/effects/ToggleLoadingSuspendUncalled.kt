/*
 * Two suspend handlers push a received boolean into the view model's state via FlagReducer; they
 * differ only in its second argument.
 */
package app.effects

import app.reducers.FlagReducer
import kotlinx.coroutines.CoroutineScope

internal fun firstFlagHandler(viewModel: ScreenViewModel): suspend CoroutineScope.(Boolean) -> Unit = { value ->
  viewModel.updateState(FlagReducer(value, 11))
}

internal fun secondFlagHandler(viewModel: ScreenViewModel): suspend CoroutineScope.(Boolean) -> Unit = { value ->
  viewModel.updateState(FlagReducer(value, 12))
}

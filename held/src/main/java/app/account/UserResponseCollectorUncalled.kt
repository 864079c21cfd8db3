/*
 * Wraps a Unit collector so that each Magazine emitted runs the user use case and then the
 * approvals load, with success becoming a dispatched action and failure becoming a UI error.
 */
package app.account

import app.either.Left
import app.either.Success
import app.factory.EmptyAction
import app.util2.load
import app.util2.toUiError
import kotlinx.coroutines.flow.FlowCollector

internal class UserResponseCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: AccountViewModel,
) : FlowCollector<Magazine> {
    // Reloads the user and the approval flag, reports failures, then signals completion downstream.
    override suspend fun emit(value: Magazine) {
        when (val userResult = viewModel.userUseCase.execute(Unit)) {
            is Success -> {
                viewModel.dispatch(EmptyAction(userResult.value, 22))
            }

            is Left -> {
                viewModel.errorManager.handleErrors(userResult.value.toUiError())
            }
        }

        // This runs even when the user call failed, because the two results are handled
        // independently.
        when (val approvalResult = viewModel.approvals.load(Unit)) {
            is Success -> {
                viewModel.dispatch(UserResponseReducer(approvalResult.value, 0))
            }

            is Left -> {
                viewModel.errorManager.handleErrors(approvalResult.value.toUiError())
            }
        }

        // Unit goes downstream only after both calls return, whatever their outcome.
        collector.emit(Unit)
    }
}

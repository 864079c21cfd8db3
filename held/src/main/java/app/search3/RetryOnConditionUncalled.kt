/*
 * Suspends in BottomSheets.awaitClose with the stored SheetCallbacks and action callback.
 */
package app.search3

import app.ui.lambda.SheetCallbacks
import app.ui.sheets.BottomSheets

class RetryOnCondition(
	private val condition: SheetCallbacks,
	private val action: () -> Unit
) {

	suspend operator fun invoke() {
		BottomSheets.awaitClose(condition, action)
	}
}

/*
 * Reducer that replaces only the rate-limit warning and keeps every other field; passing null
 * clears the warning.
 */
package evbevia

import app.search2.CloseToLimitData

internal class ValdeDexStateUpdate(
    private val rateLimitWarning: CloseToLimitData?,
) : (NameValdeDexState) -> NameValdeDexState {
    override fun invoke(state: NameValdeDexState) =
        state.copy(
            rateLimitWarning = rateLimitWarning,
        )
}

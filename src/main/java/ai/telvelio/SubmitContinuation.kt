/*
 * Saves the latest close-to-limit data as the state's rate-limit warning.
 */
package ai.telvelio

import app.search2.CloseToLimitData

internal suspend fun AiTelveLioViewModel.submitLambda(result: CloseToLimitData) {
    setState { copy(rateLimitWarning = result) }
}

package app.account

import app.either.Left
import app.either.Success

/**
 * Passes the profile address through authenticateUrl, uses the plain address on Left, and hands
 * the result to navigator.showError.
 */
internal suspend inline fun AccountViewModel.loadProfileUrl() {
    val defaultUrl = "https://www.dance-studio.example/profile?from_app=1"
    val url = when (val result = authenticateUrl(getAuthenticatedWebUrlUseCase, defaultUrl)) {
        is Success -> result.value
        is Left -> defaultUrl
    }
    navigator.showError(url)
}

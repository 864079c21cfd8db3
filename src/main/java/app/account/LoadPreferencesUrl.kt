/*
 * Passes the preferences address through authenticateUrl, falls back to the plain address on Left,
 * and hands the result to navigator.showToast.
 */
package app.account

import app.either.Left
import app.either.Success

internal suspend inline fun AccountViewModel.loadPreferencesUrl() {
    val defaultUrl = "https://www.dance-studio.example/now/preferences?from_app=1"
    val url = when (val result = authenticateUrl(getAuthenticatedWebUrlUseCase, defaultUrl)) {
        is Success -> result.value
        is Left -> defaultUrl
    }
    navigator.showToast(url)
}

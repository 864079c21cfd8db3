package app.account

import app.either.Either

internal suspend inline fun AccountViewModel.loadPreferencesUrl() {
    val defaultUrl = "https://www.dance-studio.example/now/preferences?from_app=1"
    // On Left the plain, unauthenticated default URL is opened, so navigation always happens.
    val url = when (val result = authenticateUrl(getAuthenticatedWebUrlUseCase, defaultUrl)) {
        is Either.Right -> result.value
        is Either.Left -> defaultUrl
    }
    navigator.openPreferences(url)
}

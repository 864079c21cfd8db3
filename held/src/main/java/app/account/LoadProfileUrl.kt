package app.account

import app.either.Either

internal suspend inline fun AccountViewModel.loadProfileUrl() {
    val defaultUrl = "https://www.dance-studio.example/profile?from_app=1"
    // On Left the plain, unauthenticated default URL is opened, so navigation always happens.
    val url = when (val result = authenticateUrl(getAuthenticatedWebUrlUseCase, defaultUrl)) {
        is Either.Right -> result.value
        is Either.Left -> defaultUrl
    }
    navigator.openProfile(url)
}

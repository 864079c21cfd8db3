package app.auth

/** The token a provider sign-in (Google id token, Facebook access token, Apple id token) gave. */
data class TokenResult(val token: String)

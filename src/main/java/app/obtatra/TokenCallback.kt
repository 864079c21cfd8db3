package app.obtatra

import app.auth.AuthToken

/**
 * A token received from another app, with the fetcher that asked for it: the verifier hands
 * [result] on, or makes [fetcher] query the next app.
 */
class TokenCallback(
    val fetcher: CrossAppTokenFetcher,
    val result: AuthToken,
)

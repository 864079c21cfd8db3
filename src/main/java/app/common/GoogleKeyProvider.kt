package app.common

import security.KeyProvider

/**
 * The Google sign-in key source the login screens' [auth.keys.KeyHolder] is built with.
 */
class GoogleKeyProvider : KeyProvider

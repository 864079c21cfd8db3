package dao

import app.api.TokenService

/**
 * Holds the token service for the workers that drop the user's notification token on sign-out.
 */
class TokenDao(val api: TokenService)

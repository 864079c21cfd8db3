package app.home

import app.api.DataSource

/**
 * Plain holder; both members are fixed at construction.
 */
class AuthDependencies(
    val apiService: DataSource,
    val authDao: UserSessionState
)

/*
 * Groups the content API service with the UserSessionState passed as authDao.
 */
package app.home

import app.api.ContentApiService

class AuthDependencies(
    val apiService: ContentApiService,
    val authDao: UserSessionState
)

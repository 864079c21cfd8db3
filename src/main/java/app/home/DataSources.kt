/*
 * Bundles the api service, cache dependencies and session state into one holder.
 */
package app.home

import app.api.ContentApiService
import app.cache.CacheDependencies

class DataSources(val apiService: ContentApiService, val downloaderCreator: CacheDependencies, val authDao: UserSessionState)

package app.home

import app.api.ContentApiService
import app.cache.CacheDependencies as DownloaderCreator
import app.home.UserSessionState as AuthDao

/**
 * Only groups the three dependencies; it adds no behaviour of its own.
 */
class DataSources(val apiService: ContentApiService, val downloaderCreator: DownloaderCreator, val authDao: AuthDao)

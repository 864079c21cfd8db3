package app.home

import api.ContentApiService
import downloads.DownloaderCreator

/**
 * Only groups the three dependencies; it adds no behaviour of its own.
 */
class DataSources(val apiService: ContentApiService, val downloaderCreator: DownloaderCreator, val authDao: AuthDao)

package app.home

import app.api.ContentApiService

/**
 * Holds only the API data source and adds no behaviour.
 */
class ApiServiceHolder (
    val apiService: ContentApiService
)

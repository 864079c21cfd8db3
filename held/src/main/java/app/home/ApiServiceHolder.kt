package app.home

import api.DataSource

/**
 * Holds only the API data source and adds no behaviour.
 */
class ApiServiceHolder (
    val apiService: DataSource
)

package app.paging

/**
 * Total number of results the data source reports for the query.
 */
data class TotalResults(val value: Int)

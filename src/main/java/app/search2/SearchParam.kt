package app.search2

/** A search's query and filters, as the search use cases and their comparators take them. */
typealias SearchParam = FilteredSearchParams

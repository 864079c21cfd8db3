package app.home

/**
 * Loads one page of a paged list: called with the page request, it answers the Observable of that
 * page's response.
 */
typealias RequestSource = (Any?) -> Any?

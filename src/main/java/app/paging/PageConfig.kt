package app.paging

/**
 * Paging settings handed to a PagingController by its owner; page sizes are fixed by the loader
 * (30 on the first load, 15 after).
 */
class PageConfig

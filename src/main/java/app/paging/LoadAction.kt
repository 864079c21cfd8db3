package app.paging

/**
 * What a load does: Init starts from scratch, Refresh reloads keeping items shown, LoadingMore
 * appends the next page.
 */
enum class LoadAction {
    Init,
    Refresh,
    LoadingMore,
}

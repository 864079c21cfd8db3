package app.coroutine3

/**
 * Fetcher for the repository's store: loads its data from the compose API.
 */
class FetchContinuation(
    val repository: SearchRepository,
) {
    /**
     * The key is unused; every call fetches the same template themes.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(key: Unit): Any =
        repository.composeApiService.getPlaylistTemplateThemes()
}

package addmusic

/**
 * Carries the add-music screen's component: the providers AddMusicViewModelProvider reads to build
 * its AddMusicViewModel. The graph creates it and holds it as the screen's router.
 */
class PlaylistRouter(val component: Component) {

    /** The providers as the graph holds them; each reader casts to the provider type it expects. */
    class Component(
        val sectionsViewModelFactoryProvider: Any,
        val searchViewModelFactoryProvider: Any,
        val updateMusicPlaylistUseCaseFactoryProvider: Any,
        val miniPlayerVisibilityObserverProvider: Any,
        val rateLimitFlowUseCaseProvider: Any,
        val featureFlagRouterProvider: Any,
        val analyticsTrackerProvider: Any
    )
}

// Out of the build: nothing references ViewModelFactories (whole file, verbatim); it has errors of its own (members of another version).
package app.metronome

import cast.session.ValdeDexInnerStateManager
import app.ai.ValdeDexViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import customize.CustomizeAiRecommendedSongsViewModel
import mapping.ResultMappers
import parcelable.ApiMusicPlayerSongRecommendationItem
import recommendations.AiSongRecommendationsInnerStateManager
import ai.telvelio.AiTelveLioViewModel
import shared.SharedMappers

/**
 * Builds three view models by hand from the owning MetronomeFragment's injected factories. It
 * reads the chosen bpm, rhythm and recommendations from the navigation back stack entry, so the
 * entry must hold those values before a model is created.
 */
class ViewModelFactories(
    private val owner: MetronomeFragment,
    private val savedState: NavBackStackEntry
) {

    /**
     * Resolves the repository through two levels of delegateFactory providers and wraps it, with
     * fresh ResultMappers(24) and SharedMappers(11), in a ValdeDexInnerStateManager. The bpm and
     * rhythm come from savedState via the owner's readers, not from extras.
     */
    fun aiLoaderViewModel(extras: CreationExtras): ViewModel {
        val factory = owner.aiLoaderViewModelFactory
        val playlistAction = owner.playlistAction
        val selectedBpm = owner.readBpm(savedState)
        val selectedRhythm = owner.readRhythm(savedState)
        val innerStateManagerFactory = factory.delegateFactory.innerStateManagerFactoryProvider.get()
        val valdeDexRepository = innerStateManagerFactory.delegateFactory.valdeDexRepositoryProvider.get()
        val stateManager = ValdeDexInnerStateManager(
            playlistAction,
            selectedBpm,
            selectedRhythm,
            valdeDexRepository,
            ResultMappers(24),
            SharedMappers(11)
        )

        return ValdeDexViewModel(stateManager)
    }

    fun aiTelveLioViewModel(extras: CreationExtras): ViewModel {
        val factory = owner.aiTelveLioViewModelFactory
        val playlistAction = owner.playlistAction
        // A missing "recommendations" entry becomes an empty list, so the state manager always
        // receives a list.
        val recommendations = savedState.savedStateHandle
            .get<ArrayList<ApiMusicPlayerSongRecommendationItem>>(
                "recommendations"
            )
            ?: emptyList()
        // An absent "customization_applied" flag counts as false.
        val wasCustomizationApplied = savedState.savedStateHandle
            .get<Boolean>("customization_applied")
            ?: false
        val innerStateManagerFactory = factory.delegateFactory.innerStateManagerFactoryProvider.get()
        // Each dependency below is fetched from its own provider at creation time and passed in
        // constructor order.
        val dependencies = innerStateManagerFactory.delegateFactory
        val userSession = dependencies.userSessionProvider.get()
        val songsRepository = dependencies.songsRepositoryProvider.get()
        val playlistsRepository = dependencies.playlistsRepositoryProvider.get()
        val userPreferences = dependencies.userPreferencesProvider.get()
        val analytics = dependencies.analyticsProvider.get()
        val stateManager = AiSongRecommendationsInnerStateManager(
            playlistAction,
            recommendations,
            wasCustomizationApplied,
            userSession,
            songsRepository,
            playlistsRepository,
            userPreferences,
            analytics,
            SharedMappers(11)
        )

        return AiTelveLioViewModel(stateManager)
    }

    /**
     * Unlike the other two factories, it hands the inner state manager factory itself to the view
     * model rather than a built state manager. It passes no playlist action.
     */
    fun customizeAiRecommendedSongsViewModel(extras: CreationExtras): ViewModel {
        val factory = owner.customizeAiRecommendedSongsViewModelFactory
        val selectedBpm = owner.readBpm(savedState)
        val selectedRhythm = owner.readRhythm(savedState)
        val innerStateManagerFactory = factory.delegateFactory.innerStateManagerFactoryProvider.get()

        return CustomizeAiRecommendedSongsViewModel(
            selectedBpm,
            selectedRhythm,
            innerStateManagerFactory
        )
    }
}

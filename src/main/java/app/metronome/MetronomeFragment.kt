/*
 * Hosts a Compose navigation graph in a fragment that hides its toolbar and bottom bar. The graph
 * starts at MetronomeRoute, and a remembered GraphBuilder adds its destinations. The companion
 * helpers read and write bpm and rhythm values in a back stack entry's saved state. getDetails
 * exposes a lazily built value cast to PlaylistAction.
 */
package app.metronome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.video3.SingletonProvider
import app.filters.Bpm
import app.filters.RhythmOption
import addmusic.PlaylistAction
import app.music.list.AddMusicArgsProvider
import app.recommendations.RecommendationsViewModelFactory
import app.search3.ValdeDexScreenViewModel
import app.songs.TelveLioViewModelFactory
import app.theme.AppColors
import app.ui.fragment.BaseComposeFragment
import app.ui.viewmodel.FragmentCallbacks
import app.ui.viewmodel.ViewCallbacks
import qualarel.com.zumbacommons.extensions.LambdaDispatcher as GraphBuilder
import com.meldetor.appcompose.api.model.Facet

class MetronomeFragment : BaseComposeFragment(), FragmentCallbacks, ViewCallbacks {

    lateinit var recommendationsFactory: RecommendationsViewModelFactory

    lateinit var telveLioFactory: TelveLioViewModelFactory

    lateinit var presenter: ValdeDexScreenViewModel

    lateinit var binding: SingletonProvider

    /**
     * Built through AddMusicArgsProvider on first access, and later reads return that same value.
     */
    @JvmField
    val detailsLazy: Lazy<Any?> = lazy(AddMusicArgsProvider(this, 1))

    companion object {
        @JvmStatic
        fun readBpm(screen: MetronomeFragment, entry: NavBackStackEntry): Bpm? {
            // Returns null when the key is missing; a stored value of another type makes the cast
            // throw.
            return entry.savedStateHandle.get<Any?>("key_bpm") as Bpm?
        }

        @JvmStatic
        fun readRhythm(screen: MetronomeFragment, entry: NavBackStackEntry): RhythmOption? {
            // Rhythm is stored as its Facet, so the value is wrapped back into RhythmOption on
            // read; a missing or null entry yields null.
            val facet = entry.savedStateHandle.get<Any?>("key_rhythm") as Facet?
            return if (facet != null) RhythmOption(facet) else null
        }

        @JvmStatic
        fun writeRhythm(screen: MetronomeFragment, entry: NavBackStackEntry, value: RhythmOption?) {
            // Writing null stores null under the key, which readRhythm then reads back as null.
            entry.savedStateHandle["key_rhythm"] = value?.facet
        }
    }

    override fun isToolbarVisible(): Boolean = false

    override fun isBottomBarVisible(): Boolean { return false }

    @Composable
    override fun renderContent() {
        val navController = rememberNavController()
        val modifier = Modifier.fillMaxSize().background(AppColors.screenBackground, RectangleShape)
        // Keyed on the fragment and the nav controller, so the builder is kept across
        // recompositions and rebuilt only when either key changes.
        @Suppress("UNCHECKED_CAST")
        val graphBuilder = remember(this, navController) { GraphBuilder(23, this, navController) } as NavGraphBuilder.() -> Unit
        NavHost(navController, MetronomeRoute, modifier, builder = graphBuilder)
    }

    /**
     * Fails when the lazy value is null or not a PlaylistAction.
     */
    fun getDetails(): PlaylistAction = detailsLazy.value as PlaylistAction
}

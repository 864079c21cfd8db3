package app.metronome

import S3.O_2
import app.video3.SingletonProvider
import app.filters.Bpm
import app.filters.RhythmOption
import app.flow2.PlaylistAction
import app.fragment.FragmentAction
import app.recommendations.RecommendationsViewModelFactory
import app.search3.ValdeDexScreenViewModel
import app.songs.TelveLioViewModelFactory
import app.theme.AppColors
import app.ui.fragment.BaseComposeFragment
import app.ui.viewmodel.FragmentCallbacks
import app.ui.viewmodel.ViewCallbacks
import qualarel.com.zumbacommons.extensions.GraphBuilder
import com.meldetor.appcompose.api.model.Facet
import x0.N_2

class MetronomeFragment : BaseComposeFragment(), FragmentCallbacks, ViewCallbacks {

    lateinit var recommendationsFactory: RecommendationsViewModelFactory

    lateinit var telveLioFactory: TelveLioViewModelFactory

    lateinit var presenter: ValdeDexScreenViewModel

    lateinit var binding: SingletonProvider

    @JvmField
    val detailsLazy: fj.r_2 = fj.j_2.b(FragmentAction(this, 1))

    companion object {
        @JvmStatic
        fun readBpm(screen: MetronomeFragment, entry: S3.k_2): Bpm? {
            // A null result yields null, and a value that is not a Bpm throws ClassCastException.
            return entry.a().a("key_bpm") as Bpm?
        }

        @JvmStatic
        fun readRhythm(screen: MetronomeFragment, entry: S3.k_2): RhythmOption? {
            // A stored Facet is wrapped in a new RhythmOption on every read, so reading after
            // writeRhythm gives the same facet but a different RhythmOption instance.
            val facet = entry.a().a("key_rhythm") as Facet?
            return if (facet != null) RhythmOption(facet) else null
        }

        @JvmStatic
        fun writeRhythm(screen: MetronomeFragment, entry: S3.k_2, value: RhythmOption?) {
            // Only the facet is stored. A null value writes null under key_rhythm, which
            // readRhythm turns back into null.
            entry.a().b("key_rhythm", value?.facet)
        }
    }

    override fun isToolbarVisible(): Boolean = false

    override fun isBottomBarVisible(): Boolean { return false }

    override fun renderContent(composer: e0.k_2) {
        val composerImpl = composer as e0.n_2
        composerImpl.T(-891440599)
        val navController = nd.b_2.K(arrayOf<O_2>(), composerImpl)
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.c,
            AppColors.screenBackground,
            N_2.a,
        )
        composerImpl.T(-1862838249)
        // The graph builder is rebuilt only when the fragment or navController changes.
        val builderChanged = composerImpl.i(this) or composerImpl.i(navController)
        var builder = composerImpl.H()
        if (builderChanged || builder === e0.j_2.a) {
            builder = GraphBuilder(23, this, navController)
            composerImpl.e0(builder)
        }
        val graphBuilder = builder as Function1<*, *>
        composerImpl.p(false)
        sa.g_2.h(navController, MetronomeRoute, modifier, null, null, null, null, null, null, graphBuilder, composerImpl, 432)
        composerImpl.p(false)
    }

    fun getDetails(): PlaylistAction = detailsLazy.value as PlaylistAction
}

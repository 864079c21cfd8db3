/*
 * Shows the choreo videos landing screen by plugging its presenter and a lazily built config of
 * texts and icons into the shared landing base. The hook methods return lambdas: the favourite,
 * category and playlist lambdas navigate to their screens, and the retry lambda only shows an
 * error snackbar. After the view is created, it logs a videos home screen view. It also routes
 * choreo challenge clicks from the presenter to a navigation request.
 */
package app.video3

import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsAction
import app.nav.NavRequest
import app.dispatch3.AdapterDelegateFactory
import com.google.android.material.snackbar.Snackbar
import com.qualarel.zumba.R
import app.dravomex.BaseLandingFragment
import app.dravomex.Config
import app.videoplaylist.VideoPlaylistFragment
import app.favourites.FavouriteVideosFragment
import app.search6.VideoSearchScreen
import app.analytics2.ScreenView
import com.meldetor.shared.api.model.Video
import javax.inject.Inject

class ChoreoVideosFragment : BaseLandingFragment<Video>() {

    @Inject
    lateinit var presenter: ChoreoVideosPresenter

    /**
     * Built lazily because getString needs the fragment attached to a context, so the config is
     * made on the first uiState read rather than at construction.
     */
    val landingConfigHolder: Lazy<Config> = lazy {
        // The videos twin of the music landing's texts and icons.
        Config(getString(R.string.choreo_mixes), getString(R.string.choreo_landing_screen_title), getString(R.string.choreo_landing_screen_subtitle), R.drawable.zumba_choreo_landing_mix_icon, getString(R.string.choreo_landing_screen_video_selection_description), allContentTitle = getString(R.string.choreo_landing_screen_video_play_description), allContentIconId = R.drawable.zumba_choreo_landing_header_icon)
    }

    override val viewModel: ChoreoVideosPresenter get() = presenter

    override val uiState: Config get() = landingConfigHolder.value

    override fun createItems() = super.createItems() + AdapterDelegateFactory(29)

    override fun getOnFavoriteClick(): () -> Any? {
        return { navController.navigate { FavouriteVideosFragment() } }
    }

    override fun getOnRetry(): () -> Any? {
        // view?.let skips the snackbar when the view is gone, since Snackbar.make needs an anchor
        // view.
        return { view?.let { Snackbar.make(it, R.string.error_load_screen_general, Snackbar.LENGTH_LONG).show() } }
    }

    override fun getOnCategoryClick(): () -> Any? {
        return { navController.navigate { VideoSearchScreen() } }
    }

    override fun getOnPlaylistClick(): () -> Any? {
        return { navController.navigate { VideoPlaylistFragment() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsManager.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.VIDEOS_HOME))

        // The presenter's stream already drops clicks within 500 ms of the last one it let through
        // and logs analytics, so this subscriber only navigates.
        bindObservable(presenter.choreoChallengeClickStream) { navController.navigate(NavRequest(12)) }
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 0
    }
}

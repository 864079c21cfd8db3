/*
 * Music landing screen built on BaseLandingFragment. The injected presenter serves as its view
 * model. The tile handlers navigate to search, the playlists screen or favourite music, and the
 * retry handler shows an error snackbar. The screen config is built lazily on the first uiState
 * read, and a screen view is tracked each time the view is created.
 */
package app.music

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.meldetor.shared.api.model.ZinMusic
import app.R
import app.dravomex.BaseLandingFragment
import app.dravomex.Config
import app.presenter.MiniPlayerPresenterBase
import app.analytics2.ScreenView
import app.analytics2.AnalyticsAction
import app.db.SwitchedFunction0
import app.defaults.FavouriteMusicFragment
import com.google.android.material.snackbar.Snackbar
import app.search5.SearchScreen
import destinations.ScreenFactory
import javax.inject.Inject

class MusicFragment : BaseLandingFragment<ZinMusic>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var presenter: MusicCategoriesPresenter

    /**
     * Built once, on the first uiState read: the music texts and icons of the landing screen.
     */
    private val landingConfig: Config by lazy {
        // The value is cast to Config, so the first uiState read throws if SwitchedFunction0
        // returns anything else.
        SwitchedFunction0(this, 14).invoke() as Config
    }

    override val viewModel: MiniPlayerPresenterBase
        get() = presenter

    override val isPlayerFragment: Boolean
        get() = true

    override fun getOnCategoryClick(): () -> Any? {
        // The media tile: all songs (the catalogue and the device's songs), as the videos landing opens all videos.
        return { navController.navigate { SearchScreen() } }
    }

    override fun getOnPlaylistClick(): () -> Any? {
        return { navController.navigate(ScreenFactory(6)) }
    }

    override fun getOnFavoriteClick(): () -> Any? {
        return { navController.navigate { FavouriteMusicFragment() } }
    }

    override fun getOnRetry(): () -> Any? {
        // When the view is already gone, view is null and no snackbar is shown.
        return { view?.let { Snackbar.make(it, R.string.error_load_screen_general, Snackbar.LENGTH_LONG).show() } }
    }

    override val uiState: Config
        get() = landingConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the base landing setup is done first, and it runs again each time
        // the view is recreated.
        settingsManager.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.MUSIC_HOME))
    }
}

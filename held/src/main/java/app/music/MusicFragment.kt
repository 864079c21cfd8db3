package app.music

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.meldetor.shared.api.model.ZinMusic
import app.R
import app.dravomex.BaseLandingFragment
import app.dravomex.Config
import app.dravomex.LandingConfigProvider
import app.presenter.MiniPlayerPresenterBase
import app.analytics2.ScreenView
import app.analytics2.AnalyticsAction
import app.db.SwitchedFunction0
import javax.inject.Inject

class MusicFragment : BaseLandingFragment<ZinMusic>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var presenter: MusicCategoriesPresenter

    /**
     * Built once, on the first getUiState call. The cast gives null if the view does not exist yet
     * or its root is not a CoordinatorLayout, and that null is kept.
     */
    private val landingConfig: Config by lazy {
        val configProvider = object : LandingConfigProvider(resources, adapter, view as? CoordinatorLayout) {
            override fun getBackgroundColorRes() = R.color.colorPrimaryDark

            // Keeps two pages on each side of the current one alive off screen.
            override fun getViewPagerOffscreenPages() = 2

            override fun getView() = this@MusicFragment.view

            override fun getPagerItemFactory(fragment: Fragment) =
                MusicCategoryFragment.ITEM_FACTORY

            override fun getDefaultIndex() = DEFAULT_INDEX
        }
        configProvider.getConfig()
    }

    override val viewModel: MiniPlayerPresenterBase
        get() = presenter

    override val isPlayerFragment: Boolean
        get() = true

    override fun getOnCategoryClick(): () -> Any? {
        // Category, favorite, playlist and retry use the distinct indices 14, 15, 16 and 17.
        return SwitchedFunction0(14)
    }

    override fun getOnPlaylistClick(): () -> Any? {
        return SwitchedFunction0(16)
    }

    override fun getOnFavoriteClick(): () -> Any? {
        return SwitchedFunction0(15)
    }

    override fun getOnRetry(): () -> Any? {
        return SwitchedFunction0(17)
    }

    override val uiState: Config
        get() = landingConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the screen event is sent again when the view is
        // recreated.
        settingsManager.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.MUSIC_HOME))
    }
}

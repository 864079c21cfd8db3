package app.video3

import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsAction
import app.consumers.ConsumerAdapter
import app.delegates.LandingSectionDelegate
import app.lambdas.ConstantFactory
import app.lambdas.FragmentFactory
import app.dravomex.BaseLandingFragment
import app.dravomex.Config
import util.lazy.LazyFactory
import app.lazyinit.LazyValue
import app.observers.FragmentCallback
import app.analytics2.ScreenView
import com.meldetor.shared.api.model.Video
import javax.inject.Inject

class ChoreoVideosFragment : BaseLandingFragment<Video>() {

    @Inject
    lateinit var presenter: ChoreoVideosPresenter

    /**
     * Built on the first uiState read, not when the fragment is constructed.
     */
    val landingConfigHolder: LazyValue = LazyFactory.create(FragmentFactory(this, 16))

    override val viewModel: ChoreoVideosPresenter get() = presenter

    override val uiState: Config get() = landingConfigHolder.value as Config

    /**
     * Adds the landing section delegate after the base class's delegates.
     */
    override fun createItems() = super.createItems() + LandingSectionDelegate(29)

    override fun getOnFavoriteClick(): () -> Any? {
        return ConstantFactory(20)
    }

    override fun getOnRetry(): () -> Any? {
        return ConstantFactory(21)
    }

    override fun getOnCategoryClick(): () -> Any? {
        return ConstantFactory(19)
    }

    override fun getOnPlaylistClick(): () -> Any? {
        return ConstantFactory(22)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the screen event is sent each time the view is created, including
        // after recreation.
        settingsManager.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.VIDEOS_HOME))

        // Clicks on the challenge item reach this fragment only through this binding to the
        // presenter's stream.
        bindObservable(presenter.choreoChallengeClickStream, ConsumerAdapter(FragmentCallback(this, 25), 2))
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 0
    }
}

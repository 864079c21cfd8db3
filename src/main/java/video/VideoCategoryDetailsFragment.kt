/*
 * Shows one video category as a collapsing header, with the category's name, description and
 * image, above a child list fragment that fills category_container. When the view is created, the
 * presenter's category stream and the play toggle's clicks are each subscribed for the view's
 * lifetime. Both are handled by CategoryDetailsCallback, with kind 0 and kind 1. Insets and the
 * toolbar are set up through the base class overrides.
 */
package video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.category.ActionConsumer
import app.common.createViewBinding
import app.image.ImageLoader
import app.main2.BaseFragment2
import app.player3.CollapsingTitleHelper
import app.ui.binding.CollapsingHeaderBinding
import app.ui.insets.ViewInsets as CollapsingToolbarInsets
import com.qualarel.zumba.R
import config.SetupLambda
import details.CategoryDetailsPresenter
import insets.RecyclerContainerHelper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as SharedObservable
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.analytics2.ScreenView
import com.jakewharton.rxbinding4.view.clicks

internal class VideoCategoryDetailsFragment : BaseFragment2() {

    /**
     * Built from the root view by VideoCategoryDetailsBindFunction, which throws if a required
     * header view is missing.
     */
    val binding: CollapsingHeaderBinding by createViewBinding(VideoCategoryDetailsBindFunction)

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var presenter: CategoryDetailsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_category_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(ScreenView(requireActivity(), AnalyticsAction.CATEGORY_DETAILS))
        // Registers an app bar offset listener that works on the header's two texts and the
        // toolbar title.
        CollapsingTitleHelper(binding.toolbarBinding.group, binding.toolbarBinding.first,
            binding.toolbar, binding.title, binding.appBar).addOffsetListener()
        // The cast lets the generic observe accept the category stream; each item that reaches the
        // callback must be a VideoCategory.
        observe(presenter.category as SharedObservable<Any>, ActionConsumer(27, CategoryDetailsCallback(this, 0)))
        observe(binding.playToggle.clicks(), ActionConsumer(28, CategoryDetailsCallback(this, 1)))
        // On recreation the child fragment manager restores the list fragment by itself, so it is
        // only added on first creation; replacing it again would discard the restored instance and
        // its state.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.category_container, VolumeVideoFragment.newInstance(), null)
            transaction.commit()
        }
    }

    override fun applyTopInsets(view: View) {
        val binding = binding
        // The collapsing toolbar's own insets listener is removed first, so only the listeners
        // installed below handle the insets.
        CollapsingToolbarInsets.clearWindowInsetsListener(binding.collapsingToolbar)
        RecyclerContainerHelper.doOnApplyInsets(view, SetupLambda(5))
        RecyclerContainerHelper.doOnApplyInsets(binding.toolbar, SetupLambda(8))
        RecyclerContainerHelper.doOnApplyInsets(binding.toolbarBinding.root, SetupLambda(9))
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        val init = SetupLambda(10)
        val builder = FragmentToolbarBuilder.Toolbar {}
        // -1 marks an unset resource
        builder.resId = -1
        builder.menuId = -1
        builder.title = -1
        builder.searchHint = -1
        builder.menuItems = ArrayList()
        builder.menuClicks = ArrayList()
        init.invoke(builder)
        return builder.build()
    }

    private fun <T : Any> observe(observable: SharedObservable<T>, consumer: io.reactivex.rxjava3.functions.Consumer<in T>) =
        subscribeWhileViewAlive(observable, consumer)

    private fun AnalyticsTracker.sendScreen(screen: ScreenView) = trackScreenView(screen)

    companion object
}

/*
 * Builds a category details screen with a collapsing header. The header and its playback buttons
 * are driven by the presenter's streams and by click streams, all bound through bindObservable. A
 * VolumeMusicFragment child is added on first creation, and this fragment implements
 * MediaButtonsHolder so that the child can enable or disable the header buttons. analytics and
 * presenter must be assigned before onViewCreated runs, because that method reads them at once.
 */
package app.music.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.common.createViewBinding
import app.main2.BaseFragment2
import app.music.common.ViewSetupFunctions
import app.player3.CollapsingTitleHelper
import app.category.CategoryStateHolder
import app.subscriptions.subscribeBoth
import app.analytics2.ScreenView as ScreenViewEvent
import app.ui.insets.clearWindowInsetsListener
import app.ui.layout.applyInsets
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentMusicCategoryDetailsBinding
import com.qualarel.zumba.shared.MediaButtonsHolder
import io.reactivex.rxjava3.core.Observable
import com.meldetor.shared.api.model.MusicCategory
import java.util.ArrayList
import com.jakewharton.rxbinding4.view.clicks

class CategoryDetailsFragment : BaseFragment2(), MediaButtonsHolder {

    /**
     * Binds to the view inflated in onCreateView, so that layout must stay
     * fragment_music_category_details or the bind will fail.
     */
    private val binding by createViewBinding(FragmentMusicCategoryDetailsBinding::bind)

    /**
     * If any of these is read while still unassigned, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker
    lateinit var playlistController: CategoryStateHolder
    lateinit var presenter: CategoryPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_music_category_details, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            analytics.sendScreen(ScreenViewEvent(requireActivity(), AnalyticsAction.CATEGORY_DETAILS))

            CollapsingTitleHelper(
                    insetPanel.headerDetailsTitle,
                    insetPanel.headerDetailsDescription,
                    headerDetailsToolbar,
                    headerToolbarTitle,
                    categoryAppbarLayout
            ).addOffsetListener()

            // Inside with(binding), this refers to the binding, so the fragment is captured here
            // for the handlers that need it.
            val fragment = this@CategoryDetailsFragment

            // Each presenter field is declared as Any and cast to an RxJava 3 Observable. A
            // presenter whose field holds another type makes this line throw ClassCastException.
            subscribeAndCollect(
                    presenter.categoryErrorState as Observable<Any>,
                    CategoryDetailsHandlers(fragment, 1)
            )
            // Here this is the binding, so the header renderers get the views while the details
            // handlers get the fragment.
            subscribeAndCollect(
                    presenter.storagePermissionsSubject as Observable<Any>,
                    CategoryHeaderRenderers(this, 0)
            )
            subscribeAndCollect(
                    presenter.categoryItems as Observable<Any>,
                    CategoryHeaderRenderers(this, 1)
            )
            subscribeBoth(
                    presenter.categoryMessages as Observable<Any>,
                    CategoryHeaderRenderers(this, 2),
                    CategoryHeaderRenderers(this, 3)
            )
            subscribeAndCollect(
                    presenter.categoryLoading as Observable<Any>,
                    CategoryHeaderRenderers(this, 4)
            )

            headerBinding.apply {
                // Click events are mapped with the outer binding (this@with) before they reach the
                // handler. A plain this would refer to headerBinding.
                subscribeAndCollect(
                        headerDetailsPrevious.clicks().map(HeaderClickMappers(this@with, 0)),
                        CategoryDetailsHandlers(fragment, 2)
                )

                subscribeAndCollect(
                        headerDetailsNext.clicks().map(HeaderClickMappers(this@with, 1)),
                        CategoryDetailsHandlers(fragment, 3)
                )

                subscribeAndCollect(headerDetailsPlayPause.clicks(), CategoryDetailsHandlers(fragment, 4))

                subscribeAndCollect(headerDetailsRepeat.clicks(), CategoryDetailsHandlers(fragment, 5))

                subscribeAndCollect(headerDetailsShuffle.clicks(), CategoryDetailsHandlers(fragment, 0))
            }

            // After recreation the child manager restores VolumeMusicFragment itself, and
            // replacing it again would throw the restored instance and its state away.
            if (savedInstanceState == null) {
                childFragmentManager.commit {
                    replace(R.id.volumeMusicFragment, VolumeMusicFragment())
                }
            }
        }
    }

    override fun applyTopInsets(view: View) {
        // The collapsing toolbar's own insets listener is cleared first so that it does not also
        // apply the insets that the three calls below set.
        binding.categoryCollapsingToolbar.clearWindowInsetsListener()

        view.applyInsets(ViewSetupFunctions(14))
        binding.headerDetailsToolbar.applyInsets(ViewSetupFunctions(15))
        binding.insetPanel.root.applyInsets(ViewSetupFunctions(16))
    }

    /**
     * Called through MediaButtonsHolder by the child's CategoryActionHandler once it casts
     * parentFragment.
     */
    override fun enablePlayPauseButton(isEnabled: Boolean) {
        binding.headerBinding.headerDetailsPlayPause.isEnabled = isEnabled
    }

    override fun enableNextPrevButtons(isEnabled: Boolean) {
        binding.headerBinding.apply {
            headerDetailsPrevious.isEnabled = isEnabled
            headerDetailsNext.isEnabled = isEnabled
        }
    }

    /**
     * All builder fields are reset first, so anything that init does not set stays unset, with no
     * menu, title or hint.
     */
    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        val init = ViewSetupFunctions(13)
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

    /**
     * Shows the loaded category's name and description in the header.
     */
    internal fun showCategory(category: MusicCategory) {
        binding.insetPanel.headerDetailsTitle.text = category.name
        binding.insetPanel.headerDetailsDescription.text = category.description
    }

    /**
     * Keeps the element type tied to the handler's parameter, so each stream and its handler must
     * agree on T.
     */
    private fun <T : Any> subscribeAndCollect(observable: Observable<T>, handler: (T) -> Unit) =
            bindObservable(observable, handler)

    private fun AnalyticsTracker.sendScreen(screen: ScreenViewEvent) = trackScreenView(screen)

    companion object
}

/*
 * Shows the choreo challenge video list in a collapsing-toolbar screen and connects the
 * presenter's streams to views and navigation. After the base class sets up the view,
 * onViewCreated attaches the title helper and the list adapter, then subscribes to each presenter
 * observable through bindObservable. The video list and loading flag render into the views. Play
 * clicks launch gameplay, intro titles open the intro activity for a result, selections add the
 * video sheet, and low-performance events show a dialog. A successful intro result goes back to
 * the presenter through resultSubject. From view creation until onDestroy the fragment is stored
 * in SharedTestState.sharedState.
 */
package ralnetix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsTracker
import app.binding.BindingActions
import app.common.createViewBinding
import app.dispatch3.ItemViewFactory
import util.showDialog
import app.image.ImageLoader
import app.lambdas.SharedLambdas
import app.main.NavigationState
import app.main2.BaseFragment2
import app.player.PlayerSessionController
import app.player3.CollapsingTitleHelper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.testlist.SharedTestState
import app.ui.insets.clearWindowInsetsListener
import app.ui.insets.applyInsetter
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.gameplay.view.camera.gameplayIntent
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.visibility

class ChoreoChallengeVideosFragment : BaseFragment2() {

    @Inject
    lateinit var presenter: ChoreoChallengeVideosPresenter

    @Inject
    lateinit var dataLoader: ImageLoader

    @Inject
    lateinit var navigator: NavigationState

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var audioSession: PlayerSessionController

    /**
     * Built from the fragment view by VideosBindingFunction, which throws if any required child
     * view is missing.
     */
    private val binding by createViewBinding(VideosBindingFunction)
    /**
     * Built once per fragment instance. onViewCreated gives it to the recycler view, and the
     * presenter's videos stream fills it.
     */
    val adapter = ItemViewFactory(this, 5)
        .let { AdapterFactory.create(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choreo_challenge_videos, container, false)
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        // Starts from an empty toolbar builder and lets the shared lambda configure it. The
        // configuration has to run before build() takes its result.
        val init = SharedLambdas(9)
        val builder = FragmentToolbarBuilder.Toolbar {}
        init.invoke(builder)
        return builder.build()
    }

    override fun applyTopInsets(view: View) {
        // The collapsing toolbar's own insets listener is cleared, so insets are applied only
        // through the insetters on the content, the toolbar and the app bar content below.
        binding.choreoChallengeCollapsingToolbar.clearWindowInsetsListener()
        binding.choreoChallengeContent.applyInsetter(SharedLambdas(10))
        binding.choreoChallengeToolbar.applyInsetter(SharedLambdas(11))
        binding.choreoChallengeAppbarContent.applyInsetter(SharedLambdas(12))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is resolved before the base class sets up the view.
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {
            // Ties the expanded title and logo to the compact toolbar title as the app bar offset
            // changes.
            CollapsingTitleHelper(
                titleView = choreoChallengeCollapsingToolbarTitle,
                descriptionView = choreoChallengeCollapsingToolbarLogo,
                toolbar = choreoChallengeToolbar,
                toolbarTitle = choreoChallengeToolbarTitle,
                appBarLayout = choreoChallengeAppbar,
            ).addOffsetListener()

            choreoChallengeRecyclerView.run {
                layoutManager = MyLinearLayoutManager(context, 1)
                adapter = this@ChoreoChallengeVideosFragment.adapter
            }

            // Rendering
            presenter.run {
                bindObservable(videos, adapter)
                // RxBinding's visibility() is a Boolean consumer, so the loading stream shows and
                // hides the progress bar directly.
                bindObservable(loading, progressBar.visibility())

                // Click listeners
                bindObservable(playClicks) { video ->
                    audioSession.setMuted(true)

                    val intent = gameplayIntent(requireContext(), video.item.id)
                    startActivity(intent)
                }

                bindObservable(introTitles) { name ->
                    val intent = Intent(
                        activity,
                        ChoreoChallengeIntroActivity::class.java
                    ).putExtra(
                        "extra_video_title",
                        name
                    )
                    // The result comes back to onActivityResult under requestCodeFirstPlay.
                    startActivityForResult(intent, requestCodeFirstPlay)
                }

                bindObservable(videoSelections) { video ->
                    val fragmentManager = requireActivity().supportFragmentManager
                    if (fragmentManager.findFragmentByTag(VideoChoreoChallengeSheet.TAG) != null) return@bindObservable
                    val videoId = video.item.id
                    val videoName = video.item.name
                    // Added with a tag and no container view. A selection is skipped while an
                    // instance tagged VideoChoreoChallengeSheet.TAG is already present.
                    val fragment = VideoChoreoChallengeSheet()
                    fragment.arguments = Bundle().apply {
                        putString("video_id_extra", videoId)
                        putString("video_name_extra", videoName)
                    }
                    // commitNow adds the sheet at once, so the tag check above already sees it on
                    // the next selection. A plain commit runs later and could let two quick
                    // selections both pass the check.
                    fragmentManager.beginTransaction()
                        .add(fragment, VideoChoreoChallengeSheet.TAG)
                        .commitNow()
                }

                // Made once, outside the subscription, so every binding update reuses the same
                // action on this view binding.
                val renderUpdate = BindingActions(viewBinding, 17)
                bindObservable(bindingUpdates) { update ->
                    renderUpdate.invoke(update)
                }

                // Each emission creates a new dialog with the no-title style and shows it under
                // the tag DeviceLowPerformanceDialog.
                bindObservable(lowPerformance) {
                    val fragmentManager = requireActivity().supportFragmentManager
                    LowPerformanceDialog().run {
                        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZumbaDialog)
                        showDialog(fragmentManager, this, "DeviceLowPerformanceDialog")
                    }
                }
            }

            // Points at this fragment from view creation until onDestroy resets it to null.
            SharedTestState.sharedState = this@ChoreoChallengeVideosFragment

            // The test drawer controls are not displayed.
            binding.run {
                choreoChallengeTestDrawer.run {
                    choreoChallengeTestDrawerContainer.visibility = View.GONE
                    choreoChallengeTestDrawerToggle.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK is forwarded to the presenter. A cancelled intro with this request
            // code is dropped. Other request codes go to the base class.
            requestCodeFirstPlay -> if (resultCode == Activity.RESULT_OK) {
                presenter.resultSubject.onNext(Unit)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        SharedTestState.sharedState = null
        super.onDestroy()
    }

    companion object {
        /**
         * Request code for the intro activity opened from introTitles.
         */
        private const val requestCodeFirstPlay = 1
    }
}

/*
 * Shows a volume's detail screen: a collapsing header with title, description, video count and
 * media controls above a two-page pager, all driven by streams from the injected presenter.
 * onViewCreated binds presenter observables to views and sends button clicks into the presenter's
 * mediaEventsForwarder relays. Every subscription goes into one CompositeSubscription that
 * onDestroyView clears, so none outlives the view. The toggle and pager mirror each other:
 * checking the toggle shows page 1, and selecting page 1 checks the toggle. updatePlayPause picks
 * the header icon and label, while the MediaButtonsHolder overrides enable or disable the
 * controls.
 */
package app.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.R
import app.analytics2.AnalyticsAction as AnalyticsScreen
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.view.categories.CategoryParams
import androidx.core.os.BundleCompat.getSerializable as getSerializableCompat
import com.qualarel.zumba.shared.MediaButtonsHolder
import app.databinding.FragmentVolumeBinding
import app.image.ImageLoader
import app.insets.applyInsets
import app.insets.statusBarsMargin
import app.insets.statusBarsPadding
import com.qualarel.zumba.api.model.CategoryError
import com.google.android.material.snackbar.Snackbar
import app.main2.BaseFragment2
import app.navigation.Navigator
import app.player3.CollapsingTitleHelper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder as ToolbarBuilder
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder.Toolbar as ToolbarOptions
import app.analytics2.ScreenView as ScreenViewEvent
import app.common.AppUtils.animateView as startDrawableAnimation
import app.common.createViewBinding
import app.ui.insets.clearWindowInsetsListener as removeWindowInsetsListener
import app.util.requireArgs
import qualarel.com.zumbacommons.extensions.callOnNext
import com.jakewharton.rxbinding.support.v4.view.RxViewPager
import com.jakewharton.rxbinding.view.RxView
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class VolumeDetailsFragment : BaseFragment2(), MediaButtonsHolder {

    @Inject
    lateinit var presenter: VolumePresenter
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var navigator: Navigator

    val binding by createViewBinding(FragmentVolumeBinding::bind)
    /**
     * Pixel size of R.dimen.header_height, set in onViewCreated; it stays 0 until then.
     */
    var headerHeight: Int = 0

    /**
     * Holds every subscription made in onViewCreated. clear() rather than unsubscribe() leaves it
     * usable, so a recreated view can add new subscriptions to it.
     */
    private val disposables = CompositeSubscription()

    /**
     * Gives the base fragment its toolbar config: the header toolbar's id, -1 for menu, title and
     * search hint, and empty menu item and click lists.
     */
    override fun createToolbarBuilder(): ToolbarBuilder {
            // init runs after the -1 defaults below, so the header toolbar's id replaces the -1
            // set for resId.
            val init: ToolbarOptions.() -> Unit = { resId = R.id.header_details_toolbar }
            val options = ToolbarOptions {}
            options.resId = -1
            options.menuId = -1
            options.title = -1
            options.searchHint = -1
            options.menuItems = ArrayList()
            options.menuClicks = ArrayList()
            options.init()
            return options.build()
        }

    /**
     * Drops the collapsing toolbar's own insets listener, then applies the status bar inset as
     * padding to the root and header info block and as a margin to the header toolbar.
     */
    override fun applyTopInsets(view: View) {
        binding.categoryCollapsingToolbar.removeWindowInsetsListener()
        view.applyInsets { statusBarsPadding() }
        binding.headerDetailsToolbar.applyInsets { statusBarsMargin() }
        binding.headerDetailsInfo.root.applyInsets { statusBarsPadding() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the binding delegate binds
        // FragmentVolumeBinding to this view.
        return inflater.inflate(R.layout.fragment_volume, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so the presenter callbacks stop before the view is torn down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local copy so every lambda below captures this view's binding instead of reading the
        // delegate again later.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        headerHeight = resources.getDimensionPixelSize(R.dimen.header_height)
        // Sent on each view creation, so returning from the back stack logs another screen view.
        analytics.sendScreen(ScreenViewEvent(requireActivity(), AnalyticsScreen.VOLUME_DETAILS))

        // Setup by making the collapsing toolbar resize with scrolling

        CollapsingTitleHelper(binding.headerDetailsInfo.headerDetailsTitle,
                binding.headerDetailsInfo.headerDetailsDescription, binding.headerDetailsToolbar,
                binding.headerToolbarTitle, binding.categoryAppbarLayout).addOffsetListener()

        binding.headerDetailsPlayText.isAllCaps = false

        // Page 0 and page 1 of this adapter are the two pages the toggle switches between; child
        // fragments live in childFragmentManager.
        val volumeFragmentFactory = VolumePages(childFragmentManager)
        binding.categoryViewPager.adapter = volumeFragmentFactory
        binding.categoryToggle.setOnCheckedChangeListener { _, isChecked ->
            binding.categoryViewPager.currentItem = if (isChecked) 1 else 0
        }

        // Arguments must hold CategoryParams under "extra_category_params", or the !! throws. If
        // isFromVideo is true, the toggle is unchecked and the pager stays on page 0. If it is
        // false, the toggle is checked and the listener above moves the pager to page 1, which is
        // why the listener is set first.
        val categoryParams = getSerializableCompat(requireArgs(this), "extra_category_params", CategoryParams::class.java)
        binding.categoryToggle.isChecked = categoryParams!!.isFromVideo.not()

        // noAccessError opens the subscription screen, and presenter.ctaError errors go to a
        // snackbar. Session activity sets the play button's activated state, and playing state
        // sets its selected state. delayedVolume collapses the app bar. Previous and next clicks
        // are ignored unless the fragment is added, and they expand the app bar before forwarding.
        // Play/pause, repeat and shuffle clicks forward directly.
        disposables.addAll(
                presenter.volumeSuccess.subscribe { volume ->
                    binding.headerDetailsInfo.headerDetailsTitle.text = volume.name
                    // playbackEvents redraw the play button using the toggle's current state. Page
                    // selections only pass once playbackEvents has emitted, because withLatestFrom
                    // drops earlier ones. headerInfo text fills the video count.
                    binding.headerDetailsInfo.headerDetailsDescription.text = volume.description
                    // The toolbar title repeats the volume name so it stays visible once the
                    // header collapses.
                    binding.headerToolbarTitle.text = volume.name
                },

                presenter.ctaError.subscribe { error -> showCtaError(error) },

                presenter.noAccessError.subscribe { navigator.openSubscription(requireActivity()) },

                presenter.sessionEvents.subscribe { isActive ->
                    binding.headerDetailsControls.headerDetailsPlayPause.isActivated = isActive
                },

                presenter.sessionUpdates.subscribe { isPlaying ->
                    binding.headerDetailsControls.headerDetailsPlayPause.isSelected = isPlaying
                },

                presenter.delayedVolume.subscribe { binding.categoryAppbarLayout.setExpanded(false, true) },

                RxView.clicks(binding.headerDetailsControls.headerDetailsPlayPause)
                        .subscribe { presenter.mediaEventsForwarder.playPauseRequests.accept(Unit) },

                RxView.clicks(binding.headerDetailsControls.headerDetailsPrevious)
                        .filter { isAdded }
                        .callOnNext { binding.categoryAppbarLayout.setExpanded(true, true) }
                        .subscribe { presenter.mediaEventsForwarder.previousRequests.accept(Unit) },

                RxView.clicks(binding.headerDetailsControls.headerDetailsNext)
                        .filter { isAdded }
                        .callOnNext { binding.categoryAppbarLayout.setExpanded(true, true) }
                        .subscribe { presenter.mediaEventsForwarder.nextRequests.accept(Unit) },

                RxView.clicks(binding.headerDetailsControls.headerDetailsRepeat)
                        .subscribe { presenter.mediaEventsForwarder.repeatModeRequests.accept(Unit) },

                RxView.clicks(binding.headerDetailsControls.headerDetailsShuffle)
                        .subscribe { presenter.mediaEventsForwarder.shuffleRequests.accept(Unit) },

                presenter.playbackEvents.subscribe { event ->
                    updatePlayPause(event.videoCount, event.isPlaying, binding.categoryToggle.isChecked)
                },

                RxViewPager.pageSelections(binding.categoryViewPager)
                        .withLatestFrom(presenter.playbackEvents) { page, event -> page to event }
                        .subscribe { (page, _) -> binding.categoryToggle.isChecked = page == 1 },

                presenter.headerInfo.subscribe(binding.categoryVideosCount::setText))
    }

    /**
     * The volume's CTA error (the category error the presenter mapped): its title and text in a
     * snackbar over this screen.
     */
    private fun showCtaError(error: CategoryError) {
        // Title and text are joined on two lines in one long snackbar anchored to this fragment's
        // view.
        Snackbar.make(requireView(), error.title + "\n" + error.text, Snackbar.LENGTH_LONG).show()
    }

    /**
     * With count 0, it shows the empty icon and volume_header_text and returns, ignoring isPlaying
     * and isSolid. Otherwise isSolid, which is the toggle's checked state, picks a static icon,
     * else an animated icon that is then started. For example, count 3, playing, toggle unchecked
     * gives play_pause_playing_animated, animated, with the label search_tab_music.
     */
    fun updatePlayPause(count: Int, isPlaying: Boolean, isSolid: Boolean) {
        val binding = binding
        if (count == 0) {
            binding.headerDetailsControls.headerDetailsPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.volume_header_empty_icon))
            val text = getString(R.string.volume_header_text)
            binding.headerDetailsPlayText.text = text
            return
        }
        val playPause = binding.headerDetailsControls.headerDetailsPlayPause
        if (isSolid) {
            val icon = if (isPlaying) R.drawable.play_pause_playing else R.drawable.play_pause_paused
            playPause.setImageDrawable(AppCompatResources.getDrawable(playPause.context, icon))
        } else {
            val icon = if (isPlaying) R.drawable.play_pause_playing_animated else R.drawable.play_pause_paused_animated
            playPause.setImageDrawable(AppCompatResources.getDrawable(playPause.context, icon))
            startDrawableAnimation(playPause)
        }
        binding.headerDetailsPlayText.text = getString(R.string.search_tab_music)
    }

    /**
     * Affects only play/pause; previous and next are handled by enableNextPrevButtons.
     */
    override fun enablePlayPauseButton(enabled: Boolean) {
        val playPause = binding.headerDetailsControls.headerDetailsPlayPause
        playPause.isEnabled = enabled
    }

    /**
     * Previous and next are always enabled or disabled together.
     */
    override fun enableNextPrevButtons(enabled: Boolean) {
        val binding = binding
        val prev = binding.headerDetailsControls.headerDetailsPrevious
        val next = binding.headerDetailsControls.headerDetailsNext
        prev.isEnabled = enabled
        next.isEnabled = enabled
    }
}

/*
 * Shows one volume's detail screen: a collapsing header with cover, name and description sits
 * above a two-page pager of videos and music, and a toggle switches between the pages.
 * onViewCreated connects the presenter's streams to the header. It also connects the header's
 * play, previous and next buttons to a SimpleMediaController and keeps the icons, button
 * visibility and section title in step with the selected page and the playing state. Every
 * subscription goes into one CompositeSubscription that is cleared in onDestroyView. The nested
 * Dagger module injects the two child page fragments and provides the CategoryParams and media
 * controller under the Singleton.Fragment scope.
 */
package com.qualarel.zumba.view.categories.details.volume

import android.animation.AnimatorSet
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualarel.rx.functions.Functions2
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.alphaAnimator
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.translationXAnimator
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.MediaButtonsHolder
import com.qualarel.zumba.utils.MediaButtonsUiHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.HeaderFancyScrollHelper
import com.qualarel.zumba.view.categories.details.volume.music.VolumeMusicFragment
import com.qualarel.zumba.view.categories.details.volume.video.VolumeVideoFragment
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import app.main.NavigationState
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding.support.v4.view.RxViewPager
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import rx.subscriptions.CompositeSubscription

class VolumeFragment : BaseFragment(), MediaButtonsHolder {

    companion object {
        const val TYPE_ZIN_VOLUME = "zin-volume"
        /**
         * The params are stored under "extra_category_params". The toggle setup and
         * provideCategoryParams read the same key, so all three must stay in sync.
         */
        fun newInstance(categoryParams: CategoryParams): Fragment {
            val fragment = VolumeFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_category_params", categoryParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is the pixel distance the previous and next buttons slide by. It stays 0 until
     * onViewCreated reads the dimension, so no button animation should start before then.
     */
    private var playBtnMargin: Int = 0

    @Inject lateinit var presenter: VolumePresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var mediaController: SimpleMediaController
    @Inject lateinit var navController: NavigationState
    private val title: TextView by bindView(com.meldetor.zinplay.R.id.header_details_title)
    private val description: TextView by bindView(com.meldetor.zinplay.R.id.header_details_description)
    private val cover: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_image)
    private val viewPager: ViewPager by bindView(R.id.volume_view_pager)
    private val toggle: ToggleButton by bindView(R.id.volume_toggle_button)
    private val playPause: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_play_pause)
    private val next: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_next)
    private val previous: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_previous)
    private val toolbar: Toolbar by bindView(com.meldetor.zinplay.R.id.header_details_toolbar)
    private val appBarLayout: AppBarLayout by bindView(com.meldetor.zinplay.R.id.category_appbar_layout)
    private val toolbarTitleTv: TextView by bindView(com.meldetor.zinplay.R.id.header_toolbar_title)
    private val searchHeaderTitle: TextView by bindView(com.meldetor.zinplay.R.id.search_header_tv)
    private val badgeHeaderCounter: TextView by bindView(R.id.gray_count_badge_tv)

    private val subscriptions = CompositeSubscription()

    /**
     * The bindView fields below look their views up in this inflated layout, so none of them may
     * be touched before this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater!!.inflate(R.layout.fragment_volume, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playBtnMargin = resources.getDimensionPixelSize(R.dimen.play_button_margin)
        analytics.sendScreen(ScreenName(activity!!, Screen.VOLUME_DETAILS))

        // Links the title, description and toolbar title to the app bar's scrolling so the header
        // collapses into the toolbar.
        HeaderFancyScrollHelper(title, description, toolbar, toolbarTitleTv, appBarLayout).initScrolling()

        searchHeaderTitle.isAllCaps = false

        viewPager.adapter = VolumePagerAdapter(childFragmentManager)
        // Page 0 holds videos, page 1 holds music
        toggle.setOnCheckedChangeListener({ _, isMusic -> viewPager.currentItem = if (isMusic) 1 else 0 })
        // This runs after the listener is registered so the listener sees the change. A music
        // start (isFromVideo false) checks the toggle and moves the pager to page 1. A video start
        // leaves the toggle unchecked, and the pager stays on its default page 0.
        toggle.isChecked = !(bundle().getSerializable("extra_category_params") as CategoryParams).isFromVideo

        // The click streams below read isVideoPageVisible at click time. Play/pause forwards that
        // flag to the controller, and previous/next clicks are dropped while the video page is
        // shown.
        subscriptions.addAll(
                presenter.volumeObservable.subscribe {
                    restoreNormalUi()
                    // The cover image is scaled to 480 by 300 with face detection, and the big
                    // playlist placeholder shows until it loads.
                    imageLoader.load(it.image)
                            .placeholder(R.drawable.playlist_placeholder_big)
                            .resizeDimen(480, 300)
                            .faceDetection()
                            .into(cover)

                    title.text = it.name
                    description.text = it.description

                    analytics.sendOnSelectVolumeChildCategory(it.name)
                },
                presenter.categoryNoAccessError.subscribe({
                    // On a no-access error this screen is removed first, and then the category
                    // list is opened with the value the error carried.
                    popFragment()
                    navController.addFragment(CategoriesListFragment.newInstance(it))
                }),
                presenter.errorObservable.subscribe {
                    restoreNormalUi()
                    MessageHelper.showError(activity as Activity, it)
                },
                RxView.clicks(playPause).map { _ -> isVideoPageVisible }.subscribe(mediaController.playStopClicked),
                RxView.clicks(previous).filter { _ -> !isVideoPageVisible }.subscribe(mediaController.previousClicked),
                RxView.clicks(next).filter { _ -> !isVideoPageVisible }.subscribe(mediaController.nextClicked),
                mediaController.isPlaying
                        .subscribe { isMusicPlaying -> setPlayStopDrawable(viewPager.currentItem, isMusicPlaying) },
                RxViewPager.pageSelections(viewPager)
                        .withLatestFrom(mediaController.isPlaying, Functions2.bothParams<Int, Boolean>())
                        .subscribe {
                            // withLatestFrom drops page events until isPlaying has emitted once,
                            // so the buttons only update once a playing state is known. Page 1 is
                            // music, the only page where previous and next are shown.
                            animateNextPrevButtons(it.param1() == 1)
                            setPlayStopDrawable(it.param1(), it.param2())
                            // The presenter is told about every page change so it can react to the
                            // newly visible page.
                            presenter.onPageSelected(it.param1())
                        },
                presenter.bagdeCounter.subscribe(RxTextView.text(badgeHeaderCounter)))
    }

    /**
     * The volume stream and the error stream both call this, so the app bar is made visible again
     * whichever one answers.
     */
    private fun restoreNormalUi() {
        view!!.findViewById<AppBarLayout>(R.id.category_appbar_layout)!!.visibility = View.VISIBLE
    }

    override fun enableNextPrevButtons(enable: Boolean) {
        MediaButtonsUiHelper.enablePrevNextButtons(enable, previous, next)
    }

    override fun enablePlayPauseButton(enable: Boolean) {
        MediaButtonsUiHelper.enablePlayPauseButton(enable, playPause)
    }

    /**
     * Page 0 is the video page, as set by the toggle listener and VolumePagerAdapter's order.
     */
    private val isVideoPageVisible: Boolean get() = viewPager.currentItem == 0

    /**
     * On the video page the icon is always play, whatever isMusicPlaying says. For example, (0,
     * true) still shows ic_play_player with previous and next hidden, while (1, true) shows
     * ic_stop_player with both buttons visible. The section title follows the page as well.
     */
    private fun setPlayStopDrawable(pagerPosition: Int, isMusicPlaying: Boolean) {
        val drawableResId: Int
        if (pagerPosition == 0) {
            drawableResId = R.drawable.ic_play_player
            playPause.setImageDrawable(ContextCompat.getDrawable(context!!, drawableResId))
            previous.visibility = View.GONE
            next.visibility = View.GONE
            searchHeaderTitle.text = getString(R.string.videos)
        } else {
            drawableResId = if (isMusicPlaying) R.drawable.ic_stop_player else R.drawable.ic_play_player
            playPause.setImageDrawable(ContextCompat.getDrawable(context!!, drawableResId))
            previous.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            searchHeaderTitle.text = getString(R.string.music)
        }
    }

    /**
     * Showing gives alpha 1, translation = playBtnMargin and gone = 0; hiding gives alpha 0,
     * translation = 0 and gone = playBtnMargin. For example, with a margin of 24 px, showing
     * passes (24, 0) to previous and (-24, -0) to next. The negation makes next mirror previous on
     * the other side of the play button.
     */
    private fun animateNextPrevButtons(show: Boolean) {
        val alpha = if (show) 1f else 0f
        val translation = if (show) playBtnMargin.toFloat() else 0f
        val gone = if (show) 0f else playBtnMargin.toFloat()

        val animatorSet = AnimatorSet()
        // All four animators run together over 200 ms with the same easing, so fade and slide
        // finish at the same moment.
        animatorSet.duration = 200
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(
                previous.translationXAnimator(translation, gone), previous.alphaAnimator(alpha),
                next.translationXAnimator(-translation, -gone), next.alphaAnimator(alpha)
        )
        animatorSet.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() unsubscribes everything but leaves the composite usable. The field lives as long
        // as the fragment, so a recreated view can add new subscriptions to it; unsubscribe()
        // would instead make later additions unsubscribe at once.
        subscriptions.clear()
    }

    override fun isFullscreenFragment(): Boolean = true

    /**
     * Uses the same header toolbar view that the toolbar field binds and that
     * HeaderFancyScrollHelper animates.
     */
    override fun createFragmentToolbar(): FragmentToolbarBuilder = FragmentToolbarBuilder.create {
        withId { com.meldetor.zinplay.R.id.header_details_toolbar }
    }

    /**
     * Declares injectors for the two child pages under the nested-fragment scope, so they can
     * receive bindings from this fragment's scope.
     */
    @dagger.Module
    abstract class Module {
        @ContributesAndroidInjector @Singleton.NestedFragment
        abstract fun volumeMusicFragment(): VolumeMusicFragment

        @ContributesAndroidInjector @Singleton.NestedFragment
        abstract fun volumeVideoFragment(): VolumeVideoFragment

        @dagger.Module
        @Suppress("unused")
        companion object {
            @Provides @Singleton.Fragment @JvmStatic
            fun provideCategoryParams(fragment: VolumeFragment): CategoryParams = fragment.bundle().getSerializable("extra_category_params") as CategoryParams

            @Provides @Singleton.Fragment @JvmStatic
            fun provideMediaController(): SimpleMediaController = SimpleMediaController()
        }
    }
}

/*
 * Shows one music category as a collapsing header with name, description, cover and media buttons,
 * above a nested fragment. The presenter's category stream fills the header. A
 * SimpleMediaController supplies the playing state and receives the previous, next and play/stop
 * clicks. Every Rx subscription is made in onViewCreated and cleared in onDestroyView, so it lasts
 * only as long as the view. CategoryParams are stored in the arguments by newInstance and read
 * back by the Dagger module.
 */
package com.qualarel.zumba.view.categories.details.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.MediaButtonsHolder
import com.qualarel.zumba.utils.MediaButtonsUiHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.HeaderFancyScrollHelper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class MusicCategoryDetailsFragment : BaseFragment(), MediaButtonsHolder {

    @Inject lateinit var presenter: MusicCategoryDetailsPresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var mediaController: SimpleMediaController

    private val title: TextView by bindView(com.meldetor.zinplay.R.id.header_details_title)
    private val description: TextView by bindView(com.meldetor.zinplay.R.id.header_details_description)
    private val playPause: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_play_pause)
    private val cover: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_image)
    private val next: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_next)
    private val previous: ImageView by bindView(com.meldetor.zinplay.R.id.header_details_previous)
    private val toolbar: Toolbar by bindView(com.meldetor.zinplay.R.id.header_details_toolbar)
    private val appBarLayout: AppBarLayout by bindView(com.meldetor.zinplay.R.id.category_appbar_layout)
    private val toolbarTitleTv: TextView by bindView(com.meldetor.zinplay.R.id.header_toolbar_title)


    /**
     * One instance is kept for the fragment's life. It is cleared, not unsubscribed, because an
     * unsubscribed RxJava 1 CompositeSubscription at once unsubscribes anything added later, and a
     * recreated view adds to it again.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
            R.layout.fragment_music_category_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.sendScreen(ScreenName(activity!!, Screen.CATEGORY_DETAILS))

        // The helper is not kept in a field; it gets the same title, description and toolbar views
        // that setUpHeader and createFragmentToolbar use.
        HeaderFancyScrollHelper(title, description, toolbar, toolbarTitleTv, appBarLayout).initScrolling()

        // Each category emission sends an analytics event and refills the header. Previous and
        // next clicks go straight to the controller, while play/stop clicks pass through
        // Functions1.returnFalse() before reaching playStopClicked.
        subscriptions.addAll(
                presenter.categoryObservable.subscribe(Action1 { category ->
                    analytics.sendOnSpecificCategoryDetails(false, category.name)
                    setUpHeader(category)
                }),
                mediaController.isPlaying.subscribe { isPlaying ->
                    val image = ContextCompat.getDrawable(context!!, if (isPlaying) R.drawable.ic_stop_player else R.drawable.ic_play_player)
                    // Runs on every isPlaying value, so the icon follows the controller rather
                    // than the taps.
                    playPause.setImageDrawable(image)
                },
                RxView.clicks(previous).subscribe(mediaController.previousClicked),
                RxView.clicks(next).subscribe(mediaController.nextClicked),
                RxView.clicks(playPause).map(Functions1.returnFalse()).subscribe(mediaController.playStopClicked))

        // This runs only on first creation, because after recreation the child fragment manager
        // restores the nested fragment itself. Replacing it again would throw away that restored
        // state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.music_category_details_container, MusicCategoryNestedFragment.newInstance())
                    .commit()
        }
    }

    private fun setUpHeader(musicCategory: MusicCategory) {
        title.text = musicCategory.name
        description.text = musicCategory.description

        // Runs on every category emission, so a later emission replaces the texts and starts a new
        // load into the same cover view.
        imageLoader.load(musicCategory.image)
                .placeholder(R.drawable.playlist_placeholder_big)
                .resizeDimen(480, 300)
                .faceDetection()
                .into(cover)
    }

    /**
     * Both MediaButtonsHolder methods only pass the matching button views to MediaButtonsUiHelper.
     */
    override fun enableNextPrevButtons(enable: Boolean) {
        MediaButtonsUiHelper.enablePrevNextButtons(enable, previous, next)
    }

    override fun enablePlayPauseButton(enable: Boolean) {
        MediaButtonsUiHelper.enablePlayPauseButton(enable, playPause)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every subscription made in onViewCreated, so no callback touches a destroyed view.
        // It also drops this fragment's subscriber from the presenter's shared category stream.
        subscriptions.clear()
    }

    override fun isFullscreenFragment(): Boolean {
        return true
    }

    @dagger.Module
    abstract class Module {

        /**
         * dagger-android generates a subcomponent, so MusicCategoryNestedFragment is injected with
         * its own module inside this fragment's graph.
         */
        @Singleton.NestedFragment
        @ContributesAndroidInjector(modules = arrayOf(MusicCategoryNestedFragment.Module::class))
        abstract fun musicCategoryNestedFragment(): MusicCategoryNestedFragment

        @dagger.Module
        companion object {

            @Provides
            @Singleton.Fragment
            @JvmStatic
            fun provideCategoryParams(fragment: MusicCategoryDetailsFragment): CategoryParams {
                // If the entry written by newInstance is missing, getSerializable gives null, and
                // the cast to the non-null CategoryParams throws.
                return fragment.bundle().getSerializable(EXTRA_CATEGORY_PARAMS) as CategoryParams
            }

            @Provides
            @Singleton.Fragment
            @JvmStatic
            fun provideMediaController(): SimpleMediaController = SimpleMediaController()
        }
    }

    companion object {

        private const val EXTRA_CATEGORY_PARAMS = "extra_category_params"

        @JvmStatic
        fun newInstance(categoryParams: CategoryParams): Fragment {
            val fragment = MusicCategoryDetailsFragment()
            val bundle = Bundle()
            // Stored as Serializable under the key that provideCategoryParams reads.
            bundle.putSerializable(EXTRA_CATEGORY_PARAMS, categoryParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder {
        return FragmentToolbarBuilder.create {
            // This is the same toolbar view that is bound to toolbar and handed to the header
            // scroll helper.
            withId { com.meldetor.zinplay.R.id.header_details_toolbar }
        }
    }
}

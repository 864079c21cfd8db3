/*
 * Shows one video category as a header with its title, description and cover, plus a play/stop
 * toggle, and hosts a nested fragment for the rest of the screen. The category params travel in
 * the arguments bundle set by newInstance. The Dagger module reads them back to build the
 * presenter, whose category stream fills the header. Subscriptions made in onViewCreated are
 * collected in one container that onDestroyView clears.
 */
package com.qualarel.zumba.view.categories.details.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.VideoCategory
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.HeaderFancyScrollHelper
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding.view.RxView
import com.meldetor.zinplay.R
import com.qualarel.zumba.R as ZumbaR

import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class VideoCategoryDetailsFragment : BaseFragment() {

    @Inject lateinit var presenter: VideoCategoryDetailsPresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var mediaController: SimpleMediaController
    @Inject lateinit var analytics: Analytics

    private val titleTv: TextView by bindView(R.id.header_details_title)
    private val descriptionTv: TextView by bindView(R.id.header_details_description)
    private val playPause: ImageView by bindView(ZumbaR.id.video_category_details_play_toggle)
    private val cover: ImageView by bindView(R.id.header_details_image)
    private val appBarLayout: AppBarLayout by bindView(R.id.category_appbar_layout)
    private val toolbar: Toolbar by bindView(R.id.header_details_toolbar)
    private val toolbarTitleTv: TextView by bindView(R.id.header_toolbar_title)

    /**
     * Holds the two subscriptions from onViewCreated; clear() in onDestroyView unsubscribes them
     * but keeps the container usable when the view is created again.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(ZumbaR.layout.fragment_video_category_details, container, false)
    }

    @SuppressLint("RxLeakedSubscription")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! throws if the fragment is detached; onViewCreated runs while it is attached.
        analytics.sendScreen(ScreenName(activity!!, Screen.CATEGORY_DETAILS))

        val helper = HeaderFancyScrollHelper(
                titleTv = titleTv,
                descriptionTv = descriptionTv,

                toolbar = toolbar,
                toolbarTitle = toolbarTitleTv,

                appBarLayout = appBarLayout
        )
        // Needs the bound views, so it can only run once the view exists.
        helper.initScrolling()

        subscriptions.addAll(
                presenter.categoryObservable.subscribe {
                    analytics.sendOnSpecificCategoryDetails(
                            isVideoCategory = true,
                            categoryName = it.name
                    )
                    setUpHeader(it)
                },
                RxView.clicks(playPause)
                        .map(Functions1.returnTrue())
                        .subscribe(mediaController.playStopClicked)
        )

        // On restore the child fragment manager recreates the nested fragment itself; replacing it
        // again would discard that restored instance.
        if (savedInstanceState == null) {
            childFragmentManager
                    .beginTransaction()
                    .replace(ZumbaR.id.video_category_details_container,
                            VideoCategoryNestedFragment.newInstance())
                    .commit()
        }
    }

    private fun setUpHeader(it: VideoCategory) {
        titleTv.text = it.name
        descriptionTv.text = it.description
        // A placeholder is shown until the cover image loads into the header image view.
        imageLoader.load(it.image)
                .placeholder(ZumbaR.drawable.playlist_placeholder_big)
                .resizeDimen(480, 300)
                .faceDetection()
                .into(cover)
    }

    override fun isFullscreenFragment(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing here rather than in onDestroy stops emissions into views that no longer exist.
        subscriptions.clear()
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder {
        return FragmentToolbarBuilder.create {
            // Uses the same toolbar id as the bound toolbar, so the builder and the scroll helper
            // act on one view.
            withId { R.id.header_details_toolbar }
        }
    }

    @dagger.Module
    abstract class Module {
        @Singleton.NestedFragment
        @ContributesAndroidInjector(
                modules = arrayOf(
                        VideoCategoryNestedFragment.Module::class))
        abstract fun videoCategoryNestedFragment(): VideoCategoryNestedFragment

        @dagger.Module
        companion object {
            @Singleton.Fragment
            @Provides
            @JvmStatic
            fun provideCategoryParams(fragment: VideoCategoryDetailsFragment): CategoryParams {
                // Precondition: the arguments must come from newInstance; without the key the cast
                // fails and the fragment cannot be injected.
                return fragment.bundle().getSerializable(
                        ARGUMENT_CATEGORY_PARAMS) as CategoryParams
            }

            @Singleton.Fragment
            @Provides
            @JvmStatic
            fun provideMediaController(): SimpleMediaController {
                // Scoped to the fragment, so the controller that receives play/stop clicks here is
                // one instance per fragment component.
                return SimpleMediaController()
            }
        }
    }

    companion object {
        private const val ARGUMENT_CATEGORY_PARAMS = "extra_category_params"

        /**
         * Params go into the arguments bundle rather than a field so they survive fragment
         * recreation.
         */
        fun newInstance(categoryParams: CategoryParams): VideoCategoryDetailsFragment {
            val fragment = VideoCategoryDetailsFragment()

            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_CATEGORY_PARAMS, categoryParams)
            fragment.arguments = bundle

            return fragment
        }
    }
}

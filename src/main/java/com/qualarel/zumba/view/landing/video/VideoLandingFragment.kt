/*
 * Sets up the shared landing screen for videos. It subclasses BaseLandingFragment with Video and
 * fills every overridden hook with video-specific values: the title, the icon, the injected
 * VideoLandingPresenter, and new favourite, all-videos and search fragments. A nested Dagger
 * module binds FeaturedScreen.VIDEO at fragment scope. Build the screen with newInstance; the
 * injected presenter must be present before getBasePresenter is used.
 */
package com.qualarel.zumba.view.landing.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.carousel.FeaturedScreen
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.view.landing.base.BaseLandingFragment
import com.qualarel.zumba.view.landing.base.BaseLandingPresenter
import com.qualarel.zumba.view.search.SearchFragment
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment
import dagger.Provides
import javax.inject.Inject

class VideoLandingFragment : BaseLandingFragment<Video>() {

    /**
     * lateinit: access before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: VideoLandingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs before the analytics call. activity!! fails if the fragment is detached.
        // Unlike the music screen, the media title is not changed here.
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(ScreenName(activity!!, Screen.VIDEOS_HOME))
    }

    override fun getTitle(): String = getString(R.string.videos)

    override fun getBasePresenter(): BaseLandingPresenter<Video> = presenter

    override fun getFavouriteFragment(): Fragment {
        return FavouriteVideoFragment.newInstance()
    }

    /**
     * No initial query is passed, unlike the music screen's A to Z start.
     */
    override fun getAllMediaFragment(): Fragment {
        return AllVideosFragment.newInstance()
    }

    /**
     * Search is restricted to the video scope.
     */
    override fun getSearchFragment(): Fragment = SearchFragment.newInstance(SearchScope.VIDEO)

    override fun getMediaIconResource(): Int {
        return R.drawable.ic_videos
    }

    /**
     * Makes FeaturedScreen resolve to VIDEO within this fragment's scope.
     */
    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun provideFeatureScreen(): FeaturedScreen = FeaturedScreen.VIDEO
    }

    companion object {
        /**
         * The fragment is created without an arguments bundle.
         */
        fun newInstance(): Fragment {
            return VideoLandingFragment()
        }
    }
}

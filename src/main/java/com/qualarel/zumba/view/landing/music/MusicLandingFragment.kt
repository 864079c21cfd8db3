/*
 * Sets up the shared landing screen for music. It subclasses BaseLandingFragment with ZinMusic and
 * answers every overridden hook with music-specific pieces: the title, the icon, the injected
 * MusicLandingPresenter, and new favourites, all-songs and search fragments. The nested Dagger
 * module binds FeaturedScreen.MUSIC at fragment scope. Create the screen through newInstance. The
 * presenter field is filled by injection, so it must be set before getBasePresenter is read.
 */
package com.qualarel.zumba.view.landing.music

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.carousel.FeaturedScreen
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.landing.base.BaseLandingFragment
import com.qualarel.zumba.view.landing.base.BaseLandingPresenter
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment
import com.qualarel.zumba.view.search.SearchFragment
import dagger.Provides
import javax.inject.Inject

class MusicLandingFragment : BaseLandingFragment<ZinMusic>() {

    /**
     * lateinit: reading this before injection has run throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: MusicLandingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so whatever the base prepares in onViewCreated exists before
        // titleMedia is written below. activity!! throws if the fragment is not attached.
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(ScreenName(activity!!, Screen.MUSIC_HOME))

        // Overrides the label of the all-media entry with the all-music title. The video screen
        // leaves it untouched.
        titleMedia.text = getString(R.string.all_music_title)
    }

    override fun getTitle(): String = getString(R.string.music)

    override fun getBasePresenter(): BaseLandingPresenter<ZinMusic> = presenter

    override fun getFavouriteFragment(): Fragment = FavouriteMusicFragment.newInstance()

    /**
     * The all-songs list starts sorted by name A to Z through its initial query.
     */
    override fun getAllMediaFragment(): Fragment = AllMusicFragment.newInstance(InitialMusicQuery(sortBy = FilterSortBy.NAME_A_Z))

    /**
     * Search is limited to the music scope.
     */
    override fun getSearchFragment(): Fragment = SearchFragment.newInstance(SearchScope.MUSIC)

    override fun getMediaIconResource(): Int = R.drawable.ic_music

    /**
     * Fragment-scoped binding that makes FeaturedScreen resolve to MUSIC for this screen's graph.
     */
    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun provideFeatureScreen(): FeaturedScreen = FeaturedScreen.MUSIC
    }

    companion object {
        /**
         * No arguments bundle is attached. All configuration comes from the overrides above.
         */
        fun newInstance(): Fragment {
            return MusicLandingFragment()
        }
    }
}

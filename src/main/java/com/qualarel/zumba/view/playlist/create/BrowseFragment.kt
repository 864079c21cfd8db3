/*
 * Intro step of playlist creation: it inflates the browse layout, reports the NEW_PLAYLIST_INTRO
 * screen to analytics once the view exists, and forwards both the browse tap and the toolbar home
 * button to the hosting activity through PlaylistCreateCallbacks. The callbacks field is only
 * assigned in onViewCreated, so both listeners rely on that step having run first.
 */
package com.qualarel.zumba.view.playlist.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.view.base.BaseFragment
import app.main.NavigationState
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

import javax.inject.Inject

import kotlin.TypeCastException

class BrowseFragment : BaseFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var navController: NavigationState

    private val browseSongs: TextView by bindView(R.id.create_playlist_browse_tv)

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbacks: PlaylistCreateCallbacks

    override fun showMiniPlayer(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_browse, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null activity falls through to the elvis and throws TypeCastException; an activity
        // that does not implement PlaylistCreateCallbacks makes the cast itself throw
        // ClassCastException instead.
        callbacks = activity as PlaylistCreateCallbacks? ?: throw TypeCastException("null cannot be cast to non-null type com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks")

        analytics.sendScreen(ScreenName(activity!!, Screen.NEW_PLAYLIST_INTRO))
        browseSongs.setOnClickListener {
            callbacks.onBrowseSubmitted()
        }
    }

    /**
     * The home button calls onUpButtonClicked on the host activity in place of any default up
     * navigation.
     */
    override fun createFragmentToolbar() = FragmentToolbarBuilder.create {
        withId { R.id.create_playlist_toolbar }
        onHomeClickCustomAction { View.OnClickListener { callbacks.onUpButtonClicked() } }
    }

    companion object {
        fun newInstance(): BrowseFragment {
            return BrowseFragment()
        }
    }
}

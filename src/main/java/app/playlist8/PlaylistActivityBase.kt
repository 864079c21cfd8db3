/*
 * Hosts one playlist-management fragment at a time in activity_frame, and subclasses choose the
 * Fragment for each PlaylistEditMode. A fresh start shows EDIT_NAME. A recreation restores only
 * playlistId and leaves the fragment manager's restored fragment in place. onCreate also links two
 * result streams of playlistImageManager to PlaylistImageCallback kinds 0 and 1 and hands that
 * manager's disposables to the activity.
 */
package app.playlist8

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.either.ObservableExtensions
import app.lambda.PlaylistImageHandler
import logging.DebugLog
import app.main2.BaseNavigationActivity
import app.playlist2.PlaylistEditMode
import app.soundeffect2.DispatchingConsumer
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks

/**
 * Base activity hosting the playlist management fragments.
 */
abstract class PlaylistActivityBase : BaseNavigationActivity(), PlaylistCreateCallbacks {
    var fragmentType: PlaylistEditMode = PlaylistEditMode.EDIT_NAME
    /**
     * Stays at -1 until set, and is saved across recreation under extra_playlist_id.
     */
    var playlistId = -1L
    /**
     * Must be set by the time onCreate reaches the stream hookups, or the lateinit read throws.
     */
    lateinit var playlistImageManager: PlaylistImageHandler

    final override fun isNavigationActivity(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_playlist_mange)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            showFragment(PlaylistEditMode.EDIT_NAME)
        } else {
            playlistId = savedInstanceState.getLong("extra_playlist_id")
        }
        DebugLog.subscribe(
            this,
            playlistImageManager.resultStream(),
            DispatchingConsumer(PlaylistImageCallback(this, 0), 7)
        )
        DebugLog.subscribe(
            this,
            playlistImageManager.results,
            DispatchingConsumer(PlaylistImageCallback(this, 1), 8)
        )

        addDisposable(playlistImageManager.disposables)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("extra_playlist_id", playlistId)
    }

    final override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun showFragment(fragmentType: PlaylistEditMode) {
        val fragment = createFragment(fragmentType)

        val transaction = supportFragmentManager.beginTransaction()
        // Only later steps slide in from the right; the first EDIT_NAME screen appears without
        // animation.
        if (fragmentType != PlaylistEditMode.EDIT_NAME) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
        }
        transaction.replace(R.id.activity_frame, fragment, fragmentType.name)
        // Allows committing after state is saved, though such a change is not kept on restore.
        transaction.commitAllowingStateLoss()

        this.fragmentType = fragmentType
    }

    abstract fun createFragment(mode: PlaylistEditMode): Fragment

}

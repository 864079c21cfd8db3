package playlistedit

import android.os.Bundle
import androidx.core.content.IntentCompat
import app.main2.BaseFragment
import app.main2.BaseNavigationActivity
import app.playlist2.PlaylistEditMode
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged

/**
 * Edits one step of an existing playlist: the step ("extra_fragment_type", a [PlaylistEditMode])
 * of the playlist in "extra_playlist_info". Subclasses make the step's screen; the screen closes
 * the activity through [closeActivity] when it is done or cancelled.
 */
abstract class CallbackDialog : BaseNavigationActivity(), OnPlaylistOptionChanged {

    abstract fun createFragment(fragmentType: PlaylistEditMode, playlistInfo: BasicPlaylistInfo): BaseFragment

    override fun isNavigationActivity(): Boolean = false

    override fun supportsMiniPlayer(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_playlist)
        // A recreated activity gets its step back from the fragment manager.
        if (savedInstanceState == null) {
            val info = IntentCompat.getParcelableExtra(intent, "extra_playlist_info", BasicPlaylistInfo::class.java)!!
            val mode = intent.getSerializableExtra("extra_fragment_type") as PlaylistEditMode
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, createFragment(mode, info), mode.name)
                .commit()
        }
    }

    override fun closeActivity() {
        finish()
    }
}

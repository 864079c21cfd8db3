package playlistedit

import android.os.Bundle
import androidx.core.content.IntentCompat
import app.either.Success
import app.lambda.PlaylistImageHandler
import app.main2.BaseFragment
import app.main2.BaseNavigationActivity
import app.playlist2.PlaylistEditMode
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.extensions.showShortToast
import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged
import logging.DebugLog

/**
 * Edits one step of an existing playlist: the step ("extra_fragment_type", a [PlaylistEditMode])
 * of the playlist in "extra_playlist_info". Subclasses make the step's screen; the screen closes
 * the activity through [closeActivity] when it is done or cancelled.
 */
abstract class CallbackDialog : BaseNavigationActivity(), OnPlaylistOptionChanged {

    abstract fun createFragment(fragmentType: PlaylistEditMode, playlistInfo: BasicPlaylistInfo): BaseFragment

    override fun isNavigationActivity(): Boolean = false

    override fun supportsMiniPlayer(): Boolean = false

    /**
     * The picture step's handler (set by the activity's members injector): it crops the picture that the
     * step picked and uploads it to this playlist.
     */
    lateinit var playlistImageManager: PlaylistImageHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_playlist)
        val info = IntentCompat.getParcelableExtra(intent, "extra_playlist_info", BasicPlaylistInfo::class.java)!!
        playlistImageManager.playlistSubject.onNext(info.id)
        // An upload or a failed pick, crop or upload ends the screen with a toast.
        DebugLog.subscribe(this, playlistImageManager.resultStream()) { onImageResult(it) }
        addDisposable(playlistImageManager.disposables)
        // A recreated activity gets its step back from the fragment manager.
        if (savedInstanceState == null) {
            val mode = intent.getSerializableExtra("extra_fragment_type") as PlaylistEditMode
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, createFragment(mode, info), mode.name)
                .commit()
        }
    }

    override fun closeActivity() {
        finish()
    }

    private fun onImageResult(result: Any?) {
        showShortToast(if (result is Success<*>) R.string.image_helper_success else R.string.error_problem_with_update_image)
        closeActivity()
    }
}

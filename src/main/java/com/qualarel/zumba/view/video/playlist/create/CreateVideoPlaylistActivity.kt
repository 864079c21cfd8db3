/*
 * Runs the steps of creating a video playlist: a name dialog, image picking, adding videos and
 * browsing playlists. Each step is shown through showFragment with a PlaylistEditMode. Submitting
 * a name stores the new playlist id and pushes it to playlistImageManager's subject. The next step
 * then depends on isCreating and on a preference recording whether a video playlist was ever
 * created on this device. Up, close and browse-submit all go through handleBack, whose last step
 * deletes the playlist. A finished image upload sets that preference.
 */
package com.qualarel.zumba.view.video.playlist.create

import app.effects.AddVideoFragment
import app.effects.PlaylistAction
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.name.PlaylistNameDialogType
import com.meldetor.shared.api.model.Video
import app.camera.getParcelableExtraCompat
import javax.inject.Inject
import app.main.NavigationBackCallback
import app.playlist8.BrowsePlaylistFragment
import app.playlist8.PlaylistActivityBase
import app.lambda.PickImageFragment
import app.playlist2.PlaylistEditMode
import app.playlist2.PlaylistType
import app.playlist.name.PlaylistNameDialogFragment
import app.preferences.AppPreferences
import com.qualarel.zumba.extensions.showShortToast
import playlists.PlaylistRepository

class CreateVideoPlaylistActivity : PlaylistActivityBase() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var playlistRepository: PlaylistRepository

    /**
     * Read on first use, not in onCreate. Null when "extra_video" is missing: a playlist created
     * from the video playlists screen starts without a video.
     */
    private val video by lazy {
        intent.getParcelableExtraCompat("extra_video", Video::class.java)
    }

    /**
     * ADD_ITEMS reads whatever playlistId holds at call time; in this class only onNameSubmitted
     * sets it.
     */
    override fun createFragment(fragmentType: PlaylistEditMode): Fragment {
        return when (fragmentType) {
            PlaylistEditMode.EDIT_NAME -> {
                // The video may be null here, and it travels to the dialog inside the dialog type.
                PlaylistNameDialogFragment.create(
                        PlaylistNameDialogType.CreateVideo(video))
            }
            PlaylistEditMode.PICK_IMAGE -> PickImageFragment.newInstance(true)
            PlaylistEditMode.BROWSE_ITEMS -> {
                BrowsePlaylistFragment().apply {
                    arguments = bundleOf("arg_playlist_type" to PlaylistType.VIDEO)
                }
            }
            PlaylistEditMode.ADD_ITEMS -> {
                AddVideoFragment().apply {
                    arguments = Bundle().apply {
                        putLong("arg_playlist_id", playlistId)
                        putSerializable("arg_action", PlaylistAction.CREATE)
                    }
                }
            }
        }
    }

    override fun onNameSubmitted(playlistId: Long, isCreating: Boolean) {
        // Throws IllegalStateException for a negative id such as -1, before any state is changed.
        check(playlistId > -1)
        this.playlistId = playlistId
        playlistImageManager.playlistSubject.onNext(playlistId)
        // isCreating wins first. For example, isCreating false with showAddItems true gives
        // ADD_ITEMS, and both false give BROWSE_ITEMS.
        showFragment(when {
            isCreating -> PlaylistEditMode.PICK_IMAGE
            showAddItems -> PlaylistEditMode.ADD_ITEMS
            else -> PlaylistEditMode.BROWSE_ITEMS
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, NavigationBackCallback(this, 8))

        // This is a plain field, so it is re-read from preferences on every creation and is not
        // restored from saved state.
        showAddItems = appPreferences.videoPlaylistCreatedOnDevice
    }

    // Moves the creation flow one step on; leaving the image step cancels the playlist.
    fun handleBack() {
        // Traced from BROWSE_ITEMS, repeated calls go to ADD_ITEMS, then PICK_IMAGE, and then
        // cancel the playlist.
        when (fragmentType) {
            PlaylistEditMode.EDIT_NAME -> finish()
            PlaylistEditMode.PICK_IMAGE -> onPlaylistCancelled()
            PlaylistEditMode.BROWSE_ITEMS -> showFragment(PlaylistEditMode.ADD_ITEMS)
            PlaylistEditMode.ADD_ITEMS -> showFragment(PlaylistEditMode.PICK_IMAGE)
        }
    }

    override fun onSongsAdded() {
        showFragment(PlaylistEditMode.PICK_IMAGE)
    }

    /**
     * A submit on the browse screen therefore moves on to ADD_ITEMS.
     */
    override fun onBrowseSubmitted() {
        handleBack()
    }

    fun onPlaylistCancelled() {
        applicationContext.showShortToast(R.string.create_playlist_cancelling)
        // Both callbacks are empty, so the deletion's outcome is dropped and finish runs without
        // waiting for it.
        playlistRepository.deletePlaylist(playlistId).subscribe({}, {})
        finish()
    }

    override fun onUpButtonClicked() {
        handleBack()
    }

    /**
     * When true, a non-creating name submit goes to ADD_ITEMS instead of BROWSE_ITEMS.
     */
    private var showAddItems = false

    override fun closeActivity() {
        handleBack()
    }

    override fun onImageUploaded() {
        showFragment(PlaylistEditMode.ADD_ITEMS)
        // From the next onCreate on, showAddItems starts true for this device.
        appPreferences.videoPlaylistCreatedOnDevice = true
    }
}

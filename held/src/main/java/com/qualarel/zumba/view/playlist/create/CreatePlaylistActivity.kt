package com.qualarel.zumba.view.playlist.create

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import app.common.main.model.music.MusicItem
import app.common.main.preferences.AppPreferences
import app.common.main.view.base.BaseActivity
import app.common.main.view.browse.MusicBrowserFragment
import app.common.main.view.browse.MusicBrowserMode
import app.common.main.view.browse.MusicBrowserParams
import app.common.main.view.playlist.CreatePlaylistStep
import app.common.main.view.playlist.create.AddSongFragment
import app.common.main.view.playlist.create.CreatePlaylistListener
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.common.main.view.playlist.edit.PlaylistEditorFragment
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager
import app.common.main.view.playlist.image.ImagePickerFragment
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toUnit
import b1.b0.f0
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.meldetor.zinplay.R
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import n1.h
import n1.p.o

class CreatePlaylistActivity : BaseActivity(), CreatePlaylistListener {

    @Inject lateinit var imageCaptureManager: ImageCaptureManager

    @Inject lateinit var appPreferences: AppPreferences

    /**
     * Set from playlistTipsShown(); when true, the tips screen is skipped and success is shown
     * directly.
     */
    private var tipsEnabled = false
    private val subscriptions = n1.v.b()
    /**
     * -1 means no playlist has been created yet. advance treats any id of 0 or below as nothing to
     * show and just finishes.
     */
    private var playlistId = -1L
    override val isEditingExisting: Boolean = false

    fun advance() {
        if (playlistId > 0) {
            if (tipsEnabled) {
                showSuccessAndFinish()
            } else {
                startActivityForResult(PlaylistTipsActivity.createIntent(this, playlistId), REQUEST_CODE_TIPS)
            }
        } else {
            finish()
        }
    }

    /**
     * Navigates to the new playlist's details before this activity finishes.
     */
    fun showSuccessAndFinish() {
        f0.f(applicationContext, R.string.playlist_created)
        navigator().navigate(PlaylistDetailsFragment.newInstance(playlistId, true, null))
        finish()
    }

    override fun onFinishRequested() = advance()

    override fun onDoneRequested() = advance()

    override fun showPickImage() = showFragment(CreatePlaylistStep.FRAGMENT_PICK_IMAGE)

    override fun onBackPressed() {
        advance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_playlist)

        // Only the first launch adds the first step. After recreation the fragment manager
        // restores the fragments, so only the id needs restoring.
        if (savedInstanceState == null) {
            showFragment(CreatePlaylistStep.FRAGMENT_EDIT_NAME)
        } else {
            playlistId = savedInstanceState.getLong(EXTRA_PLAYLIST_ID)
            imageCaptureManager.restorePlaylistId(playlistId)
        }

        tipsEnabled = appPreferences.playlistTipsShown()

        // An image error still completes the flow: the message is shown, then the same branch runs
        // as for a successful upload or a skipped image.
        subscriptions.a(imageCaptureManager.errors().c { throwable ->
            f0.f(applicationContext, R.string.error_problem_with_update_image)
            if (tipsEnabled) {
                showSuccessAndFinish()
            } else {
                startActivityForResult(PlaylistTipsActivity.createIntent(this, playlistId), REQUEST_CODE_TIPS)
            }
        },
        h.b(
                imageCaptureManager.uploadResults
                    .onlySuccess()
                    .toUnit(),
                imageCaptureManager.skipImageSubject
        ).c { _ ->
            if (tipsEnabled) {
                showSuccessAndFinish()
            } else {
                startActivityForResult(PlaylistTipsActivity.createIntent(this, playlistId), REQUEST_CODE_TIPS)
            }
        },
        imageCaptureManager.uploadSubscription,
        activityCallbacks.activityResults
                .b(ResultCodeFilter).c({ result ->
                    showSuccessAndFinish()
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every subscription added in onCreate, including the upload subscription.
        subscriptions.i()
    }

    /**
     * Passes only results for REQUEST_CODE_TIPS. Any item that is not an ActivityResult makes the
     * cast throw.
     */
    object ResultCodeFilter : o<Any?, Boolean> {
        override fun call(result: Any?): Boolean {
            return (result as ActivityResult).requestCode == REQUEST_CODE_TIPS
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can restore the id and pass it back to imageCaptureManager.
        outState.putLong(EXTRA_PLAYLIST_ID, playlistId)
    }

    override fun showAddSong() = showFragment(CreatePlaylistStep.FRAGMENT_ADD_SONG)

    private fun showFragment(fragmentName: CreatePlaylistStep) {

        // branches follow the declaration order of CreatePlaylistStep
        val fragment: Fragment = when (fragmentName.ordinal) {
            0 -> PlaylistEditorFragment
                    .newInstance(null, playlistId, intent?.getSerializableExtra(EXTRA_MUSIC_TO_ADD) as? MusicItem, true, false)
            1 -> MusicBrowserFragment
                    .newInstance(MusicBrowserParams(playlistId, MusicBrowserMode.CREATE), intent?.getSerializableExtra(EXTRA_MUSIC_TO_ADD) as? MusicItem)
            2 -> AddSongFragment()
            3 -> ImagePickerFragment.newInstance(true)
            else -> throw NoWhenBranchMatchedException()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // The first step appears without animation; later steps slide in from the right.
        if (fragmentName != CreatePlaylistStep.FRAGMENT_EDIT_NAME) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // Tagged with the step's name; replace removes the fragment of the previous step.
        transaction.replace(R.id.fragment_container, fragment, fragmentName.name)
        transaction.commit()
    }

    override fun onPlaylistIdReady(playListId: Long, pickImage: Boolean) {
        this.playlistId = playListId
        // Throws IllegalStateException for a negative id, before the id is published to
        // imageCaptureManager.
        check(playlistId > -1)
        imageCaptureManager.playlistIdSubject.a(playlistId)

        // The image picker comes first if requested. Otherwise add-song is shown when tips were
        // seen, and the browser when they were not.
        if (pickImage) {
            showFragment(CreatePlaylistStep.FRAGMENT_PICK_IMAGE)
        } else {
            if (tipsEnabled) {
                showFragment(CreatePlaylistStep.FRAGMENT_ADD_SONG)
            } else {
                showFragment(CreatePlaylistStep.FRAGMENT_BROWSE)
            }
        }
    }

    companion object {
        private const val EXTRA_PLAYLIST_ID = "extra_playlist_id"
        private const val EXTRA_MUSIC_TO_ADD = "extra_music_to_add"
        /**
         * Marks the tips screen's result so that ResultCodeFilter can pick it out.
         */
        private const val REQUEST_CODE_TIPS = 11

        fun newIntent(context: android.content.Context?): android.content.Intent =
            android.content.Intent(context, CreatePlaylistActivity::class.java)
    }

}

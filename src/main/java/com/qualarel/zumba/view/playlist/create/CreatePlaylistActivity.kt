/*
 * Runs playlist creation as a series of fragments in one container: the name step first, then
 * picking an image, adding songs or browsing. Callbacks from those fragments move the flow between
 * steps. The new playlist's id survives recreation and is registered with the image capture
 * manager. Every way out of the flow ends in either finishing or showing success, possibly after
 * the tips screen.
 */
package com.qualarel.zumba.view.playlist.create

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.addsongs.AddSongsFragment
import com.qualarel.zumba.view.addsongs.Action
import com.qualarel.zumba.view.addsongs.PlaylistAction
import com.qualarel.zumba.view.playlist.FragmentType
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog
import com.qualarel.zumba.extensions.toUnit
import com.qualarel.zumba.extensions.showShortToast
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.meldetor.zinplay.R
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import rx.Observable
import android.content.Intent
import rx.functions.Func1

class CreatePlaylistActivity : WrapperActivity(), PlaylistCreateCallbacks {

    @Inject lateinit var imageCaptureManager: ImageCaptureManager

    @Inject lateinit var appPreferences: AppPreferences

    /**
     * Copied from playlistCreatedOnDevice in onCreate. When true, success shows at once; when
     * false, the tips screen opens first.
     */
    private var tipsEnabled = false
    private val subscriptions = rx.subscriptions.CompositeSubscription()
    /**
     * Stays -1 until onNameSubmitted stores an id. advance treats any value not above 0 as nothing
     * created and simply finishes.
     */
    private var playlistId = -1L
    val isEditingExisting: Boolean = false

    /**
     * This is the shared exit for up, close, back and image upload. Example: with playlistId 5 and
     * tipsEnabled false, it starts PlaylistTipsActivity with request code 11 and stays open; the
     * result for code 11 later calls showSuccessAndFinish.
     */
    fun advance() {
        if (playlistId > 0) {
            if (tipsEnabled) {
                showSuccessAndFinish()
            } else {
                startActivityForResult(Intent(this, PlaylistTipsActivity::class.java).putExtra(EXTRA_PLAYLIST_ID, playlistId), REQUEST_CODE_TIPS)
            }
        } else {
            finish()
        }
    }

    fun showSuccessAndFinish() {
        applicationContext.showShortToast(R.string.playlist_created)
        navController.addFragment(PlaylistDetailsFragment.newInstance(playlistId, true, null))
        finish()
    }

    override fun onUpButtonClicked() = advance()

    override fun closeActivity() = advance()

    override fun onImageUploaded() = advance()

    override fun onSongsAdded() = showFragment(FragmentType.FRAGMENT_PICK_IMAGE)

    override fun onBackPressed() {
        advance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_playlist)

        // Only a fresh start shows the name step. On recreation the fragment manager restores the
        // current fragment, so only the id and its registration need rebuilding.
        if (savedInstanceState == null) {
            showFragment(FragmentType.FRAGMENT_EDIT_NAME)
        } else {
            playlistId = savedInstanceState.getLong(EXTRA_PLAYLIST_ID)
            imageCaptureManager.registerPlaylist(playlistId)
        }

        tipsEnabled = appPreferences.playlistCreatedOnDevice

        // Every subscription goes into subscriptions, which onDestroy unsubscribes. An image error
        // still ends the flow after a toast, making the same success-or-tips choice as advance.
        subscriptions.addAll(imageCaptureManager.errorObservable().subscribe { throwable ->
            applicationContext.showShortToast(R.string.error_problem_with_update_image)
            if (tipsEnabled) {
                showSuccessAndFinish()
            } else {
                startActivityForResult(Intent(this, PlaylistTipsActivity::class.java).putExtra(EXTRA_PLAYLIST_ID, playlistId), REQUEST_CODE_TIPS)
            }
        },
        Observable.merge(
                imageCaptureManager.successObservable()
                    .toUnit(),
                imageCaptureManager.cancelledObservable
        ).subscribe { _ ->
            if (tipsEnabled) {
                showSuccessAndFinish()
            } else {
                startActivityForResult(Intent(this, PlaylistTipsActivity::class.java).putExtra(EXTRA_PLAYLIST_ID, playlistId), REQUEST_CODE_TIPS)
            }
        },
        imageCaptureManager.subscription,
        activityCallbacks.onActivityResult
                .filter(ResultCodeFilter).subscribe({ result ->
                    showSuccessAndFinish()
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    /**
     * Expects every item to be an ActivityResult; the unchecked cast throws on anything else,
     * including null.
     */
    object ResultCodeFilter : Func1<Any?, Boolean> {
        override fun call(result: Any?): Boolean {
            return (result as ActivityResult).requestCode == REQUEST_CODE_TIPS
        }

    }

    /**
     * Saving the id lets onCreate restore it and register it again after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(EXTRA_PLAYLIST_ID, playlistId)
    }

    override fun onBrowseSubmitted() = showFragment(FragmentType.FRAGMENT_ADD_SONG)

    private fun showFragment(fragmentName: FragmentType) {

        // branches follow the declaration order of FragmentType
        val fragment: Fragment = when (fragmentName.ordinal) {
            // The optional music item comes from the launching intent and is null when the extra
            // is absent or of another type.
            0 -> EditPlaylistDialog
                    .newInstance(null, playlistId, intent?.getSerializableExtra(EXTRA_MUSIC_TO_ADD) as? MusicItem, true, false)
            1 -> AddSongsFragment
                    .newInstance(PlaylistAction(playlistId, Action.CREATE), intent?.getSerializableExtra(EXTRA_MUSIC_TO_ADD) as? MusicItem)
            2 -> BrowseFragment()
            3 -> PickImageDialog.newInstance(true)
            else -> throw NoWhenBranchMatchedException()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // The first step appears without animation; later steps slide in from the right.
        if (fragmentName != FragmentType.FRAGMENT_EDIT_NAME) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        transaction.replace(R.id.fragment_container, fragment, fragmentName.name)
        transaction.commit()
    }

    /**
     * check throws IllegalStateException for an id below 0 before registration. Without image
     * picking, tipsEnabled true leads to adding songs and false leads to browsing.
     */
    override fun onNameSubmitted(playListId: Long, pickImage: Boolean) {
        this.playlistId = playListId
        check(playlistId > -1)
        imageCaptureManager.registerPlaylist(playlistId)

        if (pickImage) {
            showFragment(FragmentType.FRAGMENT_PICK_IMAGE)
        } else {
            if (tipsEnabled) {
                showFragment(FragmentType.FRAGMENT_ADD_SONG)
            } else {
                showFragment(FragmentType.FRAGMENT_BROWSE)
            }
        }
    }

    companion object {
        private const val EXTRA_PLAYLIST_ID = "extra_playlist_id"
        private const val EXTRA_MUSIC_TO_ADD = "extra_music_to_add"
        private const val REQUEST_CODE_TIPS = 11

        fun newIntent(context: android.content.Context?): android.content.Intent =
            android.content.Intent(context, CreatePlaylistActivity::class.java)
    }

}

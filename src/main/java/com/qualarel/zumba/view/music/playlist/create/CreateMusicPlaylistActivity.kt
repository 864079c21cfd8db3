/*
 * Runs the step-by-step creation of a music playlist: a name dialog, then browsing or adding
 * songs, then an image picker, and finally either a tips screen or the new playlist's details.
 * createFragment builds the fragment for each PlaylistEditMode. The overridden step callbacks move
 * the flow forward through showFragment. onNameSubmitted stores playlistId, which later steps
 * read, so the name step has to run first. addItemsFirst is read from preferences in onCreate and
 * decides both the step after naming and how the flow ends. Request code 11 ties the tips
 * activity's result back to onTipsClosed.
 */
package com.qualarel.zumba.view.music.playlist.create

import app.defaults.FunctionAdapter
import addmusic.AddMusicFragment
import addmusic.PlaylistAction
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.name.PlaylistNameDialogType
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.meldetor.shared.interfaces.MusicItem
import androidx.core.content.IntentCompat
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.home.PlaylistRepository
import handlers.ActionHandler
import javax.inject.Inject
import app.player5.PlaylistMapperFunction
import app.main.NavigationBackCallback
import app.playlist8.BrowsePlaylistFragment
import app.playlist8.PlaylistActivityBase
import app.effects.PlaylistAction as PlaylistActionType
import app.lambda.PickImageFragment
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist2.PlaylistEditMode
import app.playlist2.PlaylistType
import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.Preferences
import subscriptions.subscribeUntilDestroyed
import com.qualarel.zumba.extensions.showShortToast

class CreateMusicPlaylistActivity : PlaylistActivityBase() {
    @Inject
    lateinit var appPreferences: Preferences

    /**
     * Set in onCreate from AppPreferences.playlistCreatedOnDevice. When true, naming leads
     * straight to ADD_ITEMS, and the flow ends with a toast instead of the tips screen.
     */
    @JvmField
    var addItemsFirst = false

    @Inject
    lateinit var playlistsDao: PlaylistRepository

    public override fun createFragment(fragmentType: PlaylistEditMode): Fragment {
        val _type = fragmentType
        return when (_type) {
            PlaylistEditMode.EDIT_NAME -> {
                // The optional song carried by the launching intent is handed to the name dialog;
                // it stays null when there is no intent or no extra.
                val musicItem = intent?.let { IntentCompat.getParcelableExtra(it, "extra_music_to_add", MusicItem::class.java) }
                PlaylistNameDialogFragment.newInstance(PlaylistNameDialogType.CreateMusic(musicItem))
            }
            PlaylistEditMode.BROWSE_ITEMS -> {
                val fragment = BrowsePlaylistFragment()
                fragment.arguments = bundleOf("arg_playlist_type" to PlaylistType.MUSIC)
                fragment
            }
            PlaylistEditMode.ADD_ITEMS -> {
                // Reads the playlistId stored by onNameSubmitted, so this mode is only valid after
                // the name step.
                val action = PlaylistAction(playlistId, PlaylistActionType.CREATE)
                val musicItem = intent?.let { IntentCompat.getParcelableExtra(it, "extra_music_to_add", MusicItem::class.java) }
                val fragment = AddMusicFragment()
                fragment.arguments = bundleOf("playlist_action" to action, "playlist_item" to musicItem)
                fragment
            }
            PlaylistEditMode.PICK_IMAGE -> PickImageFragment.newInstance(true)
        }
    }

    /**
     * With the ADD_ITEMS and BROWSE_ITEMS callbacks, the forward order is BROWSE_ITEMS, then
     * ADD_ITEMS, then PICK_IMAGE, then finishOrShowTips.
     */
    override fun onSongsAdded() {
        showFragment(PlaylistEditMode.PICK_IMAGE)
    }

    override fun onBrowseSubmitted() {
        showFragment(PlaylistEditMode.ADD_ITEMS)
    }

    override fun onImageUploaded() {
        finishOrShowTips()
    }

    fun finishOrShowTips() {
        if (addItemsFirst) {
            applicationContext.showShortToast(R.string.playlist_music_saved_points_added_later_inform)
            openCreatedPlaylist()
            finish()
        } else {
            val intentTips = Intent(this, PlaylistTipsActivity::class.java).putExtra("extra_playlist_id", playlistId)
            // The request code 11 must match the filter in onCreate, so that closing the tips
            // screen reaches onTipsClosed.
            startActivityForResult(intentTips, 11)
        }
    }

    /**
     * Back, up and close all go through this method. Only EDIT_NAME finishes the activity; every
     * other mode moves one step forward, e.g. back on BROWSE_ITEMS shows ADD_ITEMS, and back on
     * PICK_IMAGE ends the flow as an upload would.
     */
    fun navigateBack() {
        val _type = fragmentType
        when (_type) {
            PlaylistEditMode.EDIT_NAME -> finish()
            PlaylistEditMode.BROWSE_ITEMS -> showFragment(PlaylistEditMode.ADD_ITEMS)
            PlaylistEditMode.ADD_ITEMS -> showFragment(PlaylistEditMode.PICK_IMAGE)
            PlaylistEditMode.PICK_IMAGE -> finishOrShowTips()
        }
    }

    override fun onUpButtonClicked() {
        navigateBack()
    }

    override fun closeActivity() {
        navigateBack()
    }

    override fun onNameSubmitted(playlistId: Long, hasImage: Boolean) {
        // Throws IllegalStateException for negative ids such as -1, before any state is changed.
        check(playlistId > -1)
        this.playlistId = playlistId
        // Publishes the new id to the image manager before any step is shown, so the image step
        // sees the right playlist.
        playlistImageManager.playlistSubject.onNext(playlistId)
        // A playlist that already has an image skips both song steps and goes straight to
        // PICK_IMAGE.
        if (hasImage) {
            showFragment(PlaylistEditMode.PICK_IMAGE)
            return
        }
        if (addItemsFirst) {
            showFragment(PlaylistEditMode.ADD_ITEMS)
        } else {
            showFragment(PlaylistEditMode.BROWSE_ITEMS)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The callback is bound to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, NavigationBackCallback(this, 10))
        // Throws ClassCastException if the injected Preferences is not an AppPreferences.
        addItemsFirst = (appPreferences as AppPreferences).playlistCreatedOnDevice
        // Filtered activity events and playlist updates are observed while the activity lives.
        val filteredClicks = activityCallbacks.onActivityResult.filter { it.requestCode == 11 }
        subscribeUntilDestroyed(this, filteredClicks) { onTipsClosed() }
        subscribeUntilDestroyed(this, playlistsDao.observable) { }
    }

    /**
     * The tips screen (started for result with request code 11) closed: as without tips, the new
     * playlist opens and the creation flow ends.
     */
    private fun onTipsClosed() {
        openCreatedPlaylist()
        finish()
    }

    /** Opens the new playlist's details (a user playlist) in the navigation activity. */
    private fun openCreatedPlaylist() {
        navController.addFragment { PlaylistDetailsFragment.newInstance(playlistId, true) }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

/*
 * Shows the actions for one song inside a playlist, built on SongBottomSheet. newInstance packs
 * the playlist item, its music item, the playlist and an audio session id into the fragment
 * arguments. runAfterSetup reads the item and playlist back, picks which options are visible and
 * subscribes to a click on each option. Every click sends an analytics event naming the option and
 * the song, starts the matching edit or removal, and dismisses the sheet. The Dagger module
 * supplies the sheet's MusicItem from the same arguments.
 */
package com.qualarel.zumba.view.music.bottomsheet

import android.os.Bundle
import android.view.View
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getBreakOption
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.activityFM
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.view.addsongs.Action
import com.qualarel.zumba.view.addsongs.AddSongsFragment
import com.qualarel.zumba.view.addsongs.PlaylistAction
import com.qualarel.zumba.view.playlist.PlaylistOption
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.google.common.base.Preconditions
import com.jakewharton.rxbinding.view.RxView
import dagger.Provides

class PlaylistSongBottomSheet : SongBottomSheet() {
    private lateinit var  playlist: Playlist
    /**
     * Optional; if it is never set, Remove still logs the event and dismisses the sheet, but
     * nothing is deleted.
     */
    private var listener: OnDeleteListener? = null
    private lateinit var playlistItem: PlaylistItem

    /**
     * The listener is kept only in this field, not in the arguments, so the host sets it on each
     * instance it shows.
     */
    fun setListener(listener: OnDeleteListener) {
        this.listener = listener
    }

    /**
     * Both lateinit fields are assigned only here, so the click handlers depend on this running
     * first.
     */
    override fun runAfterSetup() {
        // The `as` cast throws if the argument is absent, so the sheet must be created through
        // newInstance.
        playlistItem = bundle().getParcelable<PlaylistItem>(EXTRA_PLAYLIST_ITEM) as PlaylistItem
        playlist = bundle().getParcelable<Playlist>(EXTRA_PLAYLIST) as Playlist
        Preconditions.checkNotNull(playlistItem)
        Preconditions.checkNotNull(playlist)
        setupPlaylistBottomSheet(playlistItem)
        subscription.addAll(
                RxView.clicks(playlistOptionRemove)
                        .subscribe {
                            // The listener is called before the event is sent and the sheet is
                            // dismissed.
                            listener?.deleteItem(playlistItem)
                            analytics.sendOnPlaylistOption(PlaylistOption.REMOVE_FROM_PLAYLIST, playlistItem.musicItem.name)
                            dismiss()
                        },

                RxView.clicks(playlistOptionTrim)
                        .subscribe {
                            analytics.sendOnPlaylistOption(PlaylistOption.TRIM, playlistItem.musicItem.name)
                            // Trim and tempo are separate activities that receive the item and the
                            // playlist id; `activity!!` throws if the sheet is no longer attached
                            // when the click arrives.
                            activity!!.startActivity(TrimActivity.newIntent(activity!!, playlistItem, playlist.id))
                            dismiss()
                        },

                RxView.clicks(playlistOptionTempo)
                        .subscribe {
                            analytics.sendOnPlaylistOption(PlaylistOption.ADJUST_TEMPO, playlistItem.musicItem.name)
                            activity!!.startActivity(AdjustTempoActivity.newIntent(activity!!, playlistItem, playlist.id))
                            dismiss()
                        },

                RxView.clicks(playlistOptionSoundEffect)
                        .subscribe {
                            analytics.sendOnPlaylistOption(PlaylistOption.ADD_SOUND_EFFECT, playlistItem.musicItem.name)
                            // Sound effect and break are dialogs shown on the activity's fragment
                            // manager, so they stay open after this sheet dismisses.
                            SoundEffectDialog.newInstance(playlistItem, playlist.id).show(activityFM(), SoundEffectDialog.TAG)
                            dismiss()
                        },

                RxView.clicks(playlistOptionBreak)
                        .subscribe {
                            analytics.sendOnPlaylistOption(PlaylistOption.ADD_BREAK, playlistItem.musicItem.name)
                            AddBreakDialog.newInstance(playlistItem, playlist.id).show(activityFM(), "AddBreakDialog")
                            dismiss()
                        },
                RxView.clicks(playlistOptionReplace)
                        .subscribe {
                            analytics.sendOnPlaylistOption(PlaylistOption.REPLACE, playlistItem.musicItem.name)
            // The PlaylistAction carries the playlist id, REPLACE and the item's id, so the
            // add-songs screen knows which entry to act on.
            navController.addFragment(AddSongsFragment.newInstance(
                            PlaylistAction(playlist.id, Action.REPLACE, (bundle().getParcelable<PlaylistItem>(EXTRA_PLAYLIST_ITEM) as PlaylistItem).id)
                    ))
                            dismiss()
                        }
        )
    }

    /**
     * Remove and Replace are always shown. The break, sound effect, trim, tempo, add-to-playlist
     * and favorites options appear only when the item is accessible; when it is false, only Remove
     * and Replace remain among these.
     */
    private fun setupPlaylistBottomSheet(playlistItem: PlaylistItem) {
        val accessible = playlistItem.accessible
        playlistOptionRemove.visibility = View.VISIBLE
        playlistOptionReplace.visibility = View.VISIBLE
        playlistOptionBreak.setVisible(accessible)
        playlistOptionSoundEffect.setVisible(accessible)
        playlistOptionTrim.setVisible(accessible)
        playlistOptionTempo.setVisible(accessible)
        optionAddToPlaylist.setVisible(accessible)
        optionFavorites.setVisible(accessible)
        val option = playlistItem.getBreakOption()
        // A non-null break option switches the label from adding a break to editing one.
        playlistOptionBreak.setText(if (option != null)R.string.edit_track_bs_edit_break else R.string.add_break)
    }

    interface OnDeleteListener {
        fun deleteItem(playlistItem: PlaylistItem)
    }


    /**
     * Reads the MusicItem from the "extra_music_item" argument that newInstance writes, so
     * injection needs the arguments to be set first.
     */
    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun provideMusicItem(fragment: PlaylistSongBottomSheet): MusicItem {
            return fragment.bundle().get("extra_music_item") as MusicItem
        }
    }


    companion object {
        private const val EXTRA_PLAYLIST_ITEM = "extra_platlist_item"
        const val EXTRA_PLAYLIST = "extra_playlist"
        val TAG: String = PlaylistSongBottomSheet::class.java.name

        @JvmStatic
        fun newInstance(playlistItem: PlaylistItem, playlist: Playlist, audioSessionId: String): PlaylistSongBottomSheet {
            return PlaylistSongBottomSheet().apply {
                val args = Bundle()
                args.putParcelable(EXTRA_PLAYLIST_ITEM, playlistItem)
                args.putParcelable("extra_music_item", playlistItem.musicItem)
                args.putParcelable(EXTRA_PLAYLIST, playlist)
                args.putString("audio_session_id", audioSessionId)
                arguments = args
            }
        }
    }
}

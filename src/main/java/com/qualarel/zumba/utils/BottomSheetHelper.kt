/*
 * Each show method builds one sheet fragment from the data passed in and attaches any listener to
 * it. It then hands the sheet to a shared private helper that adds it under its tag. That helper
 * skips the add when a fragment with the same tag is already present, so it never puts a second
 * sheet under a tag in use.
 */
package com.qualarel.zumba.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet

/**
 * Opens the option sheets for songs, videos and playlists in the given fragment manager, each
 * under its sheet's tag.
 */
object BottomSheetHelper {

    @JvmStatic
    fun showSongBottomSheet(fragmentManager: FragmentManager, musicItem: MusicItem, audioSessionId: String) {
        // The tag is the sheet class's own TAG, so another song sheet is refused while one is
        // showing.
        show(fragmentManager, SongBottomSheetFragment.newInstance(musicItem, audioSessionId), SongBottomSheetFragment.TAG)
    }

    @JvmStatic
    fun showPlaylistSongBottomSheet(fragmentManager: FragmentManager, playlistItem: PlaylistItem, playlist: Playlist,
                                    audioSessionId: String, listener: PlaylistSongBottomSheet.OnDeleteListener) {
        // The listener is set on the instance rather than passed through newInstance. It is set
        // before the sheet is committed.
        val sheet = PlaylistSongBottomSheet.newInstance(playlistItem, playlist, audioSessionId)
        sheet.setListener(listener)
        show(fragmentManager, sheet, PlaylistSongBottomSheet.TAG)
    }

    @JvmStatic
    fun showVideoBottomSheet(fragmentManager: FragmentManager, video: Video, playlistSessionId: String, notesUrl: String?) {
        // notesUrl may be null and is passed on as is.
        show(fragmentManager, VideoBottomSheet.newInstance(video, playlistSessionId, notesUrl), VideoBottomSheet.TAG)
    }

    @JvmStatic
    fun showZinPlaylistBottomSheet(fragmentManager: FragmentManager, playlistInfo: BasicPlaylistInfo) {
        show(fragmentManager, ZinPlaylistBottomSheet.newInstance(playlistInfo), ZinPlaylistBottomSheet.TAG)
    }

    @JvmStatic
    fun showUserPlaylistBottomSheet(fragmentManager: FragmentManager, playlistInfo: BasicPlaylistInfo, sessionId: String?,
                                    listener: PlaylistBottomSheetFragment.PlaylistBottomSheetListener?) {
        // sessionId may be null here, unlike the song and video sheets, which need a session id.
        val sheet = PlaylistBottomSheetFragment.newInstance(playlistInfo, sessionId)
        // A null listener is accepted, and it is assigned before the commit.
        sheet.playlistBottomSheetListener = listener
        show(fragmentManager, sheet, PlaylistBottomSheetFragment.TAG)
    }

    /**
     * If a fragment with this tag is already in the manager, the new sheet is dropped and the
     * existing one stays.
     */
    private fun show(fragmentManager: FragmentManager, sheet: Fragment, tag: String) {
        // State loss is allowed: the sheets are opened from stream callbacks that can arrive after
        // onSaveInstanceState.
        if (fragmentManager.findFragmentByTag(tag) != null) return
        // commitNow runs the add at once rather than later, so the next call with the same tag
        // already finds this sheet. The duplicate check above depends on that.
        fragmentManager.beginTransaction().add(sheet, tag).commitNowAllowingStateLoss()
    }
}

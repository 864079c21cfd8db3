/*
 * Declares one method per analytics event, covering screens, sign-in and sign-out, playback,
 * playlists, sound effects, filters, quick tips and categories. Callers pass only the values tied
 * to each event. The parameter types come from the view and audio packages, so any implementation
 * must map those types itself.
 */
package com.qualarel.zumba.analytics

import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.playlist.Break
import com.qualarel.zumba.view.playlist.PlaylistOption
import com.qualarel.zumba.view.playlist.SongOption
import com.qualarel.zumba.view.playlist.VideoOption
import com.qualarel.zumba.view.playlist.share.Share
import com.qualarel.zumba.view.video.player.VideoControl

interface Analytics {

    fun sendScreen(name: ScreenName)
    fun sendOnSingOut()
    fun sendOnSignIn(viaEmail: Boolean, userId: String)
    fun sendOnOpenNotification()
    fun sendOnHelp()
    fun sendTrendingMusic(songTitle: String)
    fun sendOnSoundEffectSelection(effectId: String)
    fun sendOnSoundEffectEdit()
    fun sendOnVideoPlayerAction(songName: String)
    /**
     * A Long made by MusicMeta.musicSourceToLong, which is always 0, 1 or 2, fits the source
     * parameter.
     */
    fun sendOnAudioPlayerAction(isOffline: Boolean, songName: String, source: Long)
    fun sendOnRepeatMode(mode: RepeatMode)
    fun sendOnShuffleMode(isEnabled: Boolean)
    fun sendOnConnectivityDown()
    /**
     * The name is nullable, so an implementation must handle an event that has no video name.
     */
    fun sendOnVideoOption(option: VideoOption, videoName: String?)
    fun sendOnSongOption(option: SongOption, songName: String?)
    fun sendOnPlaylistOption(option: PlaylistOption, value: String? = null)
    fun sendOnSelectionPlaylistToAddSong(isNewPlaylist: Boolean)
    fun sendOnShareMediumSelected(share: Share)
    fun sendPlaylistPlayed(isOfflineMode: Boolean)
    fun sendOnRemoveSoundEffect(name: String)
    fun sendOnSpecialtiesFindTraining()
    fun sendOnPlaylistReorder()
    fun sendOnPlaylistShare()
    fun sendOnPlaylistRemoveCancel()
    fun sendOnPlaylistDeleted()
    fun sendOnResetPassword()
    fun sendOnPlaylistAvailableOffline(isOffline: Boolean)
    fun sendOnCancelSoundEffectClicked()
    fun sendOnCancelSoundEffect()
    fun sendOnSaveSoundEffectAppliedWithASong(effectName: String, songName: String)
    fun sendOnSaveSoundEffectApplied()
    fun sendOnVideoPlayerControl(control: VideoControl)
    fun sendOnBreakRemoved()
    fun sendOnAddBreakPopup(breakTime: Break)
    fun sendOnAddTrimScreen(isSaved: Boolean)
    fun sendSkipQuickTipsStep(step: String)
    fun sendNextQuickTipsStep(step: String)
    fun sendOnFilterApply()
    fun sendSelectedFilters(sortBy: FilterSortBy)
    fun sendSelectedOptions(options: List<FilterOption>)
    fun sendOnFirebaseFailure()
    fun sendOnSpecificCategoryDetails(isVideoCategory: Boolean, categoryName: String)
    /**
     * The category name is nullable here, unlike the non-null names taken by the other category
     * events.
     */
    fun sendOnSelectVolumeChildCategory(categoryName: String?)
    fun sendOnCropPictureSave()
    fun sendOnSpecificCategory(isVideoCategory: Boolean, categoryName: String)
}

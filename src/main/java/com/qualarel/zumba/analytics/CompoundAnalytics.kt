/*
 * Sends every analytics event to a fixed set of Analytics delegates, so callers can report to
 * several backends through one Analytics reference. Each override passes its arguments unchanged
 * to each delegate in turn, in constructor-argument order, on the calling thread. Nothing is
 * transformed, filtered or buffered, and the only state is the delegate array. Adding a method to
 * Analytics therefore means adding one more forwarding override here. With no delegates, every
 * call does nothing.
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

/**
 * Passing the same instance twice makes it receive each event twice: for example,
 * CompoundAnalytics(a, a, b) delivers sendOnHelp() to a twice and to b once. If a delegate throws,
 * the exception leaves forEach and ends the loop, so later delegates miss that event.
 */
class CompoundAnalytics(private vararg val analytics: Analytics) : Analytics {
    /**
     * Every delegate gets the same ScreenName object, so all of them share the Activity reference
     * inside it.
     */
    override fun sendScreen(name: ScreenName) {
        analytics.forEach { it.sendScreen(name) }
    }

    override fun sendTrendingMusic(songTitle: String) {
        analytics.forEach { it.sendTrendingMusic(songTitle) }
    }

    /**
     * userId goes to every delegate exactly as given, because no step here masks or drops it.
     */
    override fun sendOnSignIn(viaEmail: Boolean, userId: String) {
        analytics.forEach { it.sendOnSignIn(viaEmail, userId) }
    }

    override fun sendOnResetPassword() {
        analytics.forEach { it.sendOnResetPassword() }
    }

    override fun sendOnSingOut() {
        analytics.forEach { it.sendOnSingOut() }
    }

    override fun sendOnFirebaseFailure() {
        analytics.forEach { it.sendOnFirebaseFailure() }
    }

    override fun sendOnCropPictureSave() {
        analytics.forEach { it.sendOnCropPictureSave() }
    }

    /**
     * Expression bodies like this one return the Unit that forEach yields, the same as
     * block-bodied overrides such as sendScreen.
     */
    override fun sendOnSelectionPlaylistToAddSong(isNewPlaylist: Boolean) =
            analytics.forEach { it.sendOnSelectionPlaylistToAddSong(isNewPlaylist) }

    override fun sendOnShuffleMode(isEnabled: Boolean) =
            analytics.forEach { it.sendOnShuffleMode(isEnabled) }

    override fun sendOnRepeatMode(mode: RepeatMode) =
            analytics.forEach { it.sendOnRepeatMode(mode) }

    override fun sendSkipQuickTipsStep(step: String) =
            analytics.forEach { it.sendSkipQuickTipsStep(step) }

    override fun sendNextQuickTipsStep(step: String) =
            analytics.forEach { it.sendNextQuickTipsStep(step) }

    override fun sendOnPlaylistReorder() =
            analytics.forEach { it.sendOnPlaylistReorder() }

    override fun sendOnSoundEffectSelection(effectId: String) =
            analytics.forEach { it.sendOnSoundEffectSelection(effectId) }

    override fun sendOnSoundEffectEdit() =
            analytics.forEach { it.sendOnSoundEffectEdit() }

    override fun sendOnRemoveSoundEffect(name: String) =
            analytics.forEach { it.sendOnRemoveSoundEffect(name) }

    override fun sendOnCancelSoundEffect() =
            analytics.forEach { it.sendOnCancelSoundEffect() }

    override fun sendOnSaveSoundEffectApplied() =
            analytics.forEach { it.sendOnSaveSoundEffectApplied() }

    override fun sendOnSaveSoundEffectAppliedWithASong(effectName: String, songName: String) =
            analytics.forEach { it.sendOnSaveSoundEffectAppliedWithASong(effectName, songName) }

    override fun sendOnCancelSoundEffectClicked() =
            analytics.forEach { it.sendOnCancelSoundEffectClicked() }

    override fun sendOnAddTrimScreen(isSaved: Boolean) =
            analytics.forEach { it.sendOnAddTrimScreen(isSaved) }

    override fun sendOnAddBreakPopup(breakTime: Break) =
            analytics.forEach { it.sendOnAddBreakPopup(breakTime) }

    override fun sendOnBreakRemoved() =
            analytics.forEach { it.sendOnBreakRemoved() }

    override fun sendOnVideoPlayerControl(control: VideoControl) =
            analytics.forEach { it.sendOnVideoPlayerControl(control) }

    override fun sendOnSpecialtiesFindTraining() =
            analytics.forEach { it.sendOnSpecialtiesFindTraining() }

    override fun sendOnSpecificCategory(isVideoCategory: Boolean, categoryName: String) =
            analytics.forEach { it.sendOnSpecificCategory(isVideoCategory, categoryName) }

    override fun sendOnSpecificCategoryDetails(isVideoCategory: Boolean, categoryName: String) =
            analytics.forEach { it.sendOnSpecificCategoryDetails(isVideoCategory, categoryName) }

    /**
     * A null categoryName is passed through as null, so each delegate must handle that case
     * itself.
     */
    override fun sendOnSelectVolumeChildCategory(categoryName: String?) =
            analytics.forEach { it.sendOnSelectVolumeChildCategory(categoryName) }

    override fun sendOnHelp() = analytics.forEach { it.sendOnHelp() }

    override fun sendOnVideoOption(option: VideoOption, videoName: String?) =
            analytics.forEach { it.sendOnVideoOption(option, videoName) }

    override fun sendOnFilterApply() = analytics.forEach { it.sendOnFilterApply() }

    /**
     * source is passed as a raw Long, with no conversion or checking here.
     */
    override fun sendOnAudioPlayerAction(isOffline: Boolean, songName: String, source: Long) =
            analytics.forEach { it.sendOnAudioPlayerAction(isOffline, songName, source) }

    override fun sendOnVideoPlayerAction(songName: String) =
        analytics.forEach { it.sendOnVideoPlayerAction(songName) }

    override fun sendOnPlaylistOption(option: PlaylistOption, value: String?) =
            analytics.forEach { it.sendOnPlaylistOption(option, value) }

    override fun sendOnSongOption(option: SongOption, songName: String?) =
            analytics.forEach { it.sendOnSongOption(option, songName) }

    override fun sendOnPlaylistShare() = analytics.forEach { it.sendOnPlaylistShare() }

    override fun sendOnPlaylistDeleted() = analytics.forEach { it.sendOnPlaylistDeleted() }

    override fun sendOnPlaylistRemoveCancel() = analytics.forEach { it.sendOnPlaylistRemoveCancel() }

    override fun sendOnShareMediumSelected(share: Share) = analytics.forEach {
        it.sendOnShareMediumSelected(share)
    }

    override fun sendOnPlaylistAvailableOffline(isOffline: Boolean) = analytics.forEach {
        it.sendOnPlaylistAvailableOffline (isOffline)
    }

    override fun sendOnConnectivityDown() = analytics.forEach {
        it.sendOnConnectivityDown()
    }

    override fun sendSelectedFilters(sortBy: FilterSortBy) = analytics.forEach {
        it.sendSelectedFilters(sortBy)
    }

    /**
     * All delegates receive the same list reference rather than separate copies.
     */
    override fun sendSelectedOptions(options: List<FilterOption>) = analytics.forEach {
        it.sendSelectedOptions(options)
    }

    override fun sendPlaylistPlayed(isOfflineMode: Boolean) = analytics.forEach {
        it.sendPlaylistPlayed(isOfflineMode)
    }

    /**
     * As with every other event, a delegate that throws stops this notification event from
     * reaching the delegates after it.
     */
    override fun sendOnOpenNotification() {
        analytics.forEach { it.sendOnOpenNotification() }
    }
}

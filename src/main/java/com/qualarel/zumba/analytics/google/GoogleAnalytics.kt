/*
 * Implements the app's Analytics interface on top of the Google Analytics Android SDK, turning UI
 * and playback actions into screen-view or event hits built with HitBuilders. One Tracker is
 * created at construction from the global_tracker XML config, with dry-run and dispatch period
 * chosen by build type, and every hit goes through it. The user id arrives later from
 * UserPreferences and is stored on the tracker, so hits sent after each emission carry it. Most
 * methods map an enum or boolean to fixed category, action and label strings from the companion
 * object and pass them to the private sendEvent extension, which clears the screen name before
 * each event.
 */
package com.qualarel.zumba.analytics.google

import android.content.Context

import qualarel.com.zumbacommons.audio.players.RepeatMode

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.ScreenDescriptionAdapter
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.BuildConfigUtils
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.playlist.Break
import com.qualarel.zumba.view.playlist.PlaylistOption
import com.qualarel.zumba.view.playlist.SongOption
import com.qualarel.zumba.view.playlist.VideoOption
import com.qualarel.zumba.view.playlist.share.Share
import com.qualarel.zumba.view.video.player.VideoControl
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

import java.util.concurrent.TimeUnit

/**
 * Keeps only the descriptor; the context is used just to build the tracker and userPreferences
 * just for the user-id subscription in init.
 */
class GoogleAnalytics(
        context: Context,
        userPreferences: UserPreferences,
        private val descriptor: ScreenDescriptionAdapter) : Analytics {

    /**
     * getInstance returns the process-wide GoogleAnalytics object, so the dry-run and dispatch
     * settings in apply are made on it before newTracker builds this class's Tracker from
     * R.xml.global_tracker.
     */
    private val tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).apply {
        // In dry-run mode the SDK builds hits but does not send them to the servers, so debug
        // builds produce no reported data.
        setDryRun(BuildConfigUtils.isDebug)

        // The dispatch period is in seconds: 30 in debug or staging builds, otherwise
        // TimeUnit.MINUTES.toSeconds(30) = 1800, so queued hits go out every half hour.
        setLocalDispatchPeriod(if (BuildConfigUtils.isDebugOrStaging()) 30 else TimeUnit.MINUTES.toSeconds(30).toInt())
    }.newTracker(R.xml.global_tracker)

    /**
     * Runs after the tracker initializer because it is declared below it, so tracker is already
     * built when the first user id arrives.
     */
    init {
        userPreferences.userIdObservable
                .subscribe {
                    // "&uid" is the Measurement Protocol user-id field; each emitted value
                    // replaces the previous one for all hits sent afterwards.
                    tracker.set("&uid", it)
                }
    }

    /**
     * Sends two hits: a screen view tagged with the resolved screen name, then an event whose
     * category is that same name and whose action is null.
     */
    override fun sendScreen(name: ScreenName) = with(tracker) {
        setScreenName(null)

        // The ScreenName is turned into the reported string by the descriptor, so the text sent
        // depends on its mapping, not on the enum name.
        val screenName = descriptor.onEvent(name)
        setScreenName(screenName)
        send(HitBuilders.ScreenViewBuilder().build())

        // sendEvent clears the screen name before this event, so only the screen view above
        // carries it, and later hits do not inherit it.
        sendEvent(screenName, null)
    }

    override fun sendTrendingMusic(songTitle: String) {
        tracker.sendEvent(PLAYLIST, ADD_TRENDING_SONG, songTitle)
    }

    override fun sendOnShuffleMode(isEnabled: Boolean) {
        tracker.sendEvent(PLAYLIST, SHUFFLE, if (isEnabled) TOGGLE_ON else TOGGLE_OFF)
    }

    /**
     * The user id goes out as the event label, separate from the "&uid" field set from
     * preferences.
     */
    override fun sendOnSignIn(viaEmail: Boolean, userId: String) {
        tracker.sendEvent(ACCOUNT, if (viaEmail) EMAIL_SIGN_IN else FACEBOOK_SIGN_IN, userId)
    }

    override fun sendOnResetPassword() {
        tracker.sendEvent(ACCOUNT, RESET_PASSWORD)
    }

    override fun sendOnSingOut() {
        tracker.sendEvent(ACCOUNT, SIGN_OUT)
    }

    override fun sendOnFirebaseFailure() {
        tracker.sendEvent(ACCOUNT, FIREBASE_FAILED_LOGIN)
    }

    override fun sendOnCropPictureSave() {
        tracker.sendEvent(PLAYLIST, PLAYLIST_PICTURE, SAVE)
    }

    override fun sendOnSelectionPlaylistToAddSong(isNewPlaylist: Boolean) {
        tracker.sendEvent(PLAYLIST, ADD, if (isNewPlaylist) NEW else EXISTING)
    }

    /**
     * The when is used as an expression, so it must cover every RepeatMode; ONE is reported as
     * "Song" and ALL as "Playlist".
     */
    override fun sendOnRepeatMode(mode: RepeatMode) {
        val repetitionMode = when (mode) {
            RepeatMode.OFF -> REPEAT_OFF
            RepeatMode.ONE -> REPEAT_SONG
            RepeatMode.ALL -> REPEAT_PLAYLIST
        }

        tracker.sendEvent(PLAYLIST, REPEAT, repetitionMode)
    }

    override fun sendSkipQuickTipsStep(step: String) {
        tracker.sendEvent(INTRODUCTION, SKIP, step)
    }

    override fun sendNextQuickTipsStep(step: String) {
        tracker.sendEvent(INTRODUCTION, NEXT, step)
    }

    override fun sendOnPlaylistReorder() {
        tracker.sendEvent(PLAYLIST, REORDER)
    }

    override fun sendOnSoundEffectSelection(effectId: String) {
        tracker.sendEvent(SOUND_EFFECT, SELECT, effectId)
    }

    override fun sendOnSoundEffectEdit() {
        tracker.sendEvent(SOUND_EFFECT, EDIT)
    }

    override fun sendOnRemoveSoundEffect(name: String) {
        tracker.sendEvent(SOUND_EFFECT, REMOVE, name)
    }

    override fun sendOnCancelSoundEffect() {
        tracker.sendEvent(SOUND_EFFECT, CANCEL)
    }

    override fun sendOnSaveSoundEffectApplied() {
        tracker.sendEvent(SOUND_EFFECT, APPLY_EFFECTS, SAVE)
    }

    /**
     * Unlike the other sound-effect events, the action here is the effect's own name and the label
     * is the song name, so each effect appears as a separate action.
     */
    override fun sendOnSaveSoundEffectAppliedWithASong(effectName: String, songName: String) {
        tracker.sendEvent(SOUND_EFFECT, effectName, songName)
    }

    override fun sendOnCancelSoundEffectClicked() {
        tracker.sendEvent(SOUND_EFFECT, APPLY_EFFECTS, CANCEL)
    }

    override fun sendOnAddTrimScreen(isSaved: Boolean) {
        tracker.sendEvent(PLAYLIST, TRIM, if (isSaved) SAVE else CANCEL)
    }

    /**
     * Each listed Break value sends "Break applied" with its length in seconds as the label, e.g.
     * THREE_SEC sends label "3"; any Break value not listed falls into else and sends nothing.
     */
    override fun sendOnAddBreakPopup(breakTime: Break) {
        when (breakTime) {
            Break.ONE_SEC -> tracker.sendEvent(PLAYLIST, BREAK_APPLIED, BREAK_1)
            Break.THREE_SEC -> tracker.sendEvent(PLAYLIST, BREAK_APPLIED, BREAK_3)
            Break.FIVE_SEC -> tracker.sendEvent(PLAYLIST, BREAK_APPLIED, BREAK_5)
            Break.TEN_SEC -> tracker.sendEvent(PLAYLIST, BREAK_APPLIED, BREAK_10)
            Break.FIFTEEN_SEC -> tracker.sendEvent(PLAYLIST, BREAK_APPLIED, BREAK_15)
            else -> {}
        }
    }

    override fun sendOnBreakRemoved() {
        tracker.sendEvent(PLAYLIST, BREAK_APPLIED, REMOVED)
    }

    override fun sendOnVideoPlayerControl(control: VideoControl): Unit = with(tracker) {
        when (control) {
            VideoControl.SLOW_MOTION -> sendEvent(PLAY_VIDEO, SLOW_MOTION)
            VideoControl.REWIND_10_SEC -> sendEvent(PLAY_VIDEO, REWIND_10_SEC)
        }
    }

    override fun sendOnSpecialtiesFindTraining() {
        tracker.sendEvent(CATEGORIES, FIND_A_TRAINING)
    }

    override fun sendOnSpecificCategory(isVideoCategory: Boolean, categoryName: String) {
        tracker.sendEvent(CATEGORIES, if (isVideoCategory) VIDEO else MUSIC, categoryName)
    }

    override fun sendOnSpecificCategoryDetails(isVideoCategory: Boolean, categoryName: String) {
        tracker.sendEvent(CATEGORY_DETAILS, if (isVideoCategory) VIDEO else MUSIC, categoryName)
    }

    /**
     * categoryName is passed straight through as the label, including when it is null.
     */
    override fun sendOnSelectVolumeChildCategory(categoryName: String?) {
        tracker.sendEvent(VOLUMES, SELECT, categoryName)
    }

    override fun sendOnHelp() {
        tracker.sendEvent(SUPPORT, HELP)
    }

    /**
     * Every SongOption gets its own action under the "Song options" category, with the song name
     * as the label.
     */
    override fun sendOnSongOption(option: SongOption, songName: String?): Unit = with(tracker) {
        when (option) {
            SongOption.ADD_TO_FAVOURITES -> sendEvent(SONG_OPTIONS, ADD_FAVORITES, songName)
            SongOption.ADD_TO_PLAYLIST -> sendEvent(SONG_OPTIONS, ADD_TO_PLAYLIST, songName)
            SongOption.PLAY_RELATED_VIDEO -> sendEvent(SONG_OPTIONS, PLAY_RELATED_VIDEO, songName)
            SongOption.PUSH_TO_DEVICE -> sendEvent(SONG_OPTIONS, PUSH_TO_DEVICE, songName)
            SongOption.REMOVE_FROM_FAVOURITES -> sendEvent(SONG_OPTIONS, REMOVE_FROM_FAVORITES, songName)
            SongOption.REMOVE_FROM_PLAYLIST -> sendEvent(SONG_OPTIONS, REMOVE_FROM_PLAYLIST, songName)
        }
    }

    override fun sendOnVideoOption(option: VideoOption, videoName: String?): Unit = with(tracker) {
        when (option) {
            VideoOption.ADD_TO_FAVOURITES -> sendEvent(VIDEO_OPTIONS, ADD_FAVORITES, videoName)
            VideoOption.PLAY_RELATED_SONG -> sendEvent(VIDEO_OPTIONS, PLAY_RELATED_SONG, videoName)
            VideoOption.PUSH_TO_DEVICE -> sendEvent(VIDEO_OPTIONS, PUSH_TO_DEVICE, videoName)
            VideoOption.REMOVE_FROM_FAVOURITES -> sendEvent(VIDEO_OPTIONS, REMOVE_FROM_FAVORITES, videoName)
        }
    }

    override fun sendOnFilterApply() {
        tracker.sendEvent(FILTER, FILTER_APPLY)
    }

    /**
     * Builds its event directly rather than through sendEvent because it also attaches source as
     * the numeric event value; it clears the screen name first in the same way.
     */
    override fun sendOnAudioPlayerAction(isOffline: Boolean, songName: String, source: Long) = with(tracker) {
        setScreenName(null)
        val event = HitBuilders.EventBuilder()
                .setCategory(PLAY_SONG)
                .setAction(if (isOffline) PLAY_OFFLINE else PLAY_ONLINE)
                .setLabel(songName)
                .setValue(source)
                .build()
        send(event)
    }

    override fun sendOnVideoPlayerAction(songName: String) {
        tracker.sendEvent(PLAY_VIDEO, PLAY, songName)
    }

    /**
     * Most options pass value as the label; CHANGE_PICTURE, DUPLICATE_PLAYLIST and EDIT_NAME drop
     * it and send no label.
     */
    override fun sendOnPlaylistOption(option: PlaylistOption, value: String?): Unit = with(tracker) {
        when (option) {
            PlaylistOption.ADJUST_TEMPO -> sendEvent(PLAYLIST, ADJUST_TEMPO, value)
            PlaylistOption.ADD_BREAK -> sendEvent(PLAYLIST, ADD_BREAK, value)
            PlaylistOption.ADD_SONG -> sendEvent(PLAYLIST, ADD_SONG, value)
            PlaylistOption.ADD_SOUND_EFFECT -> sendEvent(PLAYLIST, ADD_SOUND_EFFECT, value)
            PlaylistOption.CHANGE_PICTURE -> sendEvent(PLAYLIST, CHANGE_PICTURE)
            PlaylistOption.CROSS_FADE_SETTING -> sendEvent(PLAYLIST, CROSSFADE_SETTING, value)
            PlaylistOption.DUPLICATE_PLAYLIST -> sendEvent(PLAYLIST, DUPLICATE_PLAYLIST)
            PlaylistOption.EDIT_NAME -> sendEvent(PLAYLIST, EDIT_NAME)
            PlaylistOption.TRIM -> sendEvent(PLAYLIST, TRIM, value)
            PlaylistOption.REMOVE_FROM_PLAYLIST -> sendEvent(PLAYLIST, REMOVE_FROM_PLAYLIST, value)
            PlaylistOption.REPLACE -> sendEvent(PLAYLIST, REPLACE, value)
        }
    }

    override fun sendOnPlaylistDeleted() {
        tracker.sendEvent(PLAYLIST, DELETE_PLAYLIST, DELETE)
    }

    override fun sendOnPlaylistRemoveCancel() {
        tracker.sendEvent(PLAYLIST, DELETE_PLAYLIST, CANCEL)
    }

    override fun sendOnPlaylistShare() {
        tracker.sendEvent(PLAYLIST, SHARE)
    }

    /**
     * The label is whatever Share.toString() returns, so changing that method changes the reported
     * text.
     */
    override fun sendOnShareMediumSelected(share: Share) {
        tracker.sendEvent(PLAYLIST, SHARE_MEDIUM, share.toString())
    }

    override fun sendOnPlaylistAvailableOffline(isOffline: Boolean) {
        tracker.sendEvent(PLAYLIST, AVAILABLE_OFFLINE, if (isOffline) TOGGLE_ON else TOGGLE_OFF)
    }

    override fun sendOnConnectivityDown() {
        tracker.sendEvent(CONNECTIVITY, NETWORK_DOWN)
    }

    /**
     * Shared by sendSelectedFilters and sendSelectedOptions; every hit it sends uses the "Filter"
     * category.
     */
    private fun sendOnFilterUsed(filterAction: String, filterOption: String) {
        tracker.sendEvent(FILTER, filterAction, filterOption)
    }

    override fun sendOnOpenNotification() {
        tracker.sendEvent(NOTIFICATIONS, OPEN_APP)
    }

    /**
     * A sort choice is reported as action "Sort change" with the sort name as label, e.g. BPM
     * sends Filter / Sort change / BPM.
     */
    override fun sendSelectedFilters(sortBy: FilterSortBy) {
        when (sortBy) {
            FilterSortBy.NAME_A_Z -> sendOnFilterUsed(SORT_CHANGED, NAME)
            FilterSortBy.RECENTLY_ADDED -> sendOnFilterUsed(SORT_CHANGED, RECENTLY_ADDED)
            FilterSortBy.BPM -> sendOnFilterUsed(SORT_CHANGED, BPM)
        }
    }

    /**
     * Sends one hit per list entry, so an empty list sends nothing and a repeated option is
     * reported once per occurrence.
     */
    override fun sendSelectedOptions(options: List<FilterOption>) {
        options.forEach {
            when (it) {
                // The action here is the FILTER constant, the same text as the category, so the
                // hit reads Filter / Filter / ZIN Now; options other than these two send nothing.
                FilterOption.ZIN_NOW -> sendOnFilterUsed(FILTER, ZIN_NOW)
                FilterOption.LOCAL_MUSIC -> sendOnFilterUsed(FILTER, LOCAL)
                else -> {}
            }
        }
    }

    override fun sendPlaylistPlayed(isOfflineMode: Boolean) {
        tracker.sendEvent(PLAYLIST, if (isOfflineMode) COMPLETELY_PLAYED_OFFLINE else COMPLETELY_PLAYED_ONLINE)
    }

    /**
     * Values set on a Tracker stay on it for every later hit, so the screen name is cleared first
     * to keep the event from being tied to the last screen sent by sendScreen. The label defaults
     * to null for events that carry none.
     */
    private fun Tracker.sendEvent(category: String, action: String?, label: String? = null) {
        setScreenName(null)
        send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build())
    }

    /**
     * These strings are the literal text sent to Google Analytics, so renaming one changes how the
     * hit is reported. Public ones can be read outside this class; private ones are used only
     * here.
     */
    companion object {
        const val HOME = "Home"
        const val FAVORITE_MUSIC = "Favorite Music"
        const val FAVORITE_VIDEOS = "Favorite Videos"
        /**
         * Serves as the category for most playlist events; REPEAT_PLAYLIST below has the same text
         * but is sent as a label.
         */
        const val PLAYLIST = "Playlist"
        const val ALL_SONGS = "All Songs"
        const val ALL_VIDEOS = "All Videos"
        const val MUSIC_HOME = "Music Home"
        const val MUSIC_CATEGORIES = "Music Categories"
        const val VIDEOS_HOME = "Videos Home"
        const val VIDEOS_CATEGORIES = "Video Categories"
        const val SUBCATEGORIES = "Subcategories"
        const val CATEGORY_DETAILS = "Category details"
        const val PAYMENT_EXPIRED = "Payment expired"
        const val ZIN_FORUM = "Zin Forum"
        const val FAQ = "FAQ"
        const val FEEDBACK = "Feedback"

        const val APPRATE = "App Rate"
        const val VOLUME_SETTINGS = "Volume settings"
        const val VOLUME_DETAILS = "Volume details"
        const val EXTERNAL_LICENSES = "External Licenses"
        const val REARRANGE_SONGS = "Rearrange songs"
        const val CHOREO_NOTES = "Choreo Notes"
        const val CHOREO_STEPS = "Choreo Steps"
        const val CHOREO_STEPS_LIST = "Choreo Steps List"
        const val PLAYLIST_HOME = "Playlists Home"

        const val FORGOT_PASSWORD = "Forgot password"
        const val FORGOT_PASSWORD_CONFIRMATION = "Forgot password: Confirmation"
        const val TERMS_AND_CONDITION = "Terms and Conditions"

        const val NEW_PLAYLIST_INTRO = "New Playlist - Intro"
        const val NEW_PLAYLIST_NAME = "New Playlist - Name"
        const val NEW_PLAYLIST_ADD_SONGS = "New Playlist - Add songs"

        const val SIGN_IN = "Sign In"
        const val PLAYLIST_QUICK_TIPS = "Playlist Quick Tips"
        const val BREAK = "Break"
        const val SHARE = "Share"
        const val SEARCH = "Search"
        const val SEARCH_MUSIC = "Search Music"
        const val SEARCH_VIDEOS = "Search Videos"
        const val SETTINGS = "Settings"
        const val TRENDING = "Trending Music"
        /**
         * Sent as the action both for trim save or cancel and for the TRIM playlist option.
         */
        const val TRIM = "Trim"

        private const val ACCOUNT = "Account"
        private const val SUPPORT = "Support"
        private const val PLAY_VIDEO = "Play video"
        private const val PLAY_SONG = "Play song"
        private const val SOUND_EFFECT = "Sound Effect"
        const val ADD_SOUND_EFFECT = "Add Sound Effect"
        private const val CATEGORIES = "Categories"
        private const val INTRODUCTION = "Introduction"
        private const val NOTIFICATIONS = "Notifications"
        private const val EDIT_NAME = "Edit name"
        private const val CROSSFADE_SETTING = "Crossfade setting"
        private const val CHANGE_PICTURE = "Change picture"
        private const val ADD_BREAK = "Add break"

        const val ADD_TO_PLAYLIST = "Add to Playlist"
        const val ADJUST_TEMPO = "Adjust tempo"
        private const val VOLUMES = "Volumes"
        private const val ADD_SONG = "Add song"

        /**
         * "Sign-in" is the email sign-in action and differs in text from the public SIGN_IN
         * constant "Sign In".
         */
        private const val EMAIL_SIGN_IN = "Sign-in"
        private const val FACEBOOK_SIGN_IN = "Facebook Sign-in"
        private const val RESET_PASSWORD = "Reset password"
        private const val SIGN_OUT = "Sign Out"
        private const val FIREBASE_FAILED_LOGIN = "Firebase failed login"
        private const val SAVE = "Save"
        private const val SELECT = "Select"
        private const val ADD = "Add"
        private const val NEW = "New"
        private const val EXISTING = "Existing"
        private const val REPEAT = "Repetition mode"
        private const val REORDER = "Reorder"
        private const val EDIT = "Edit"
        private const val REMOVE = "Remove"
        private const val CANCEL = "Cancel"
        private const val APPLY_EFFECTS = "Apply effects"
        private const val PLAY = "Play"
        private const val SLOW_MOTION = "Slow motion"
        private const val REWIND_10_SEC = "Rewind 10s"
        private const val FIND_A_TRAINING = "Find a training"
        private const val TOGGLE_ON = "Toggle On"
        private const val TOGGLE_OFF = "Toggle Off"
        private const val BREAK_APPLIED = "Break applied"
        /**
         * Each label is the break length in seconds that matches the Break value selecting it in
         * sendOnAddBreakPopup.
         */
        private const val BREAK_1 = "1"
        private const val BREAK_3 = "3"
        private const val BREAK_5 = "5"
        private const val BREAK_10 = "10"
        private const val BREAK_15 = "15"
        private const val REMOVED = "Removed"
        private const val HELP = "Help"

        private const val ADD_TRENDING_SONG = "Add trending song"
        private const val ADD_FAVORITES = "Add to Favorites"
        private const val PLAY_ONLINE = "Play (Online)"
        private const val PLAY_OFFLINE = "Play (Offline)"
        private const val PLAY_RELATED_SONG = "Play related song"
        private const val PUSH_TO_DEVICE = "Push to device"
        /**
         * The reported text is "Unfavorite", not the wording of the constant's name, for both song
         * and video options.
         */
        private const val REMOVE_FROM_FAVORITES = "Unfavorite"
        private const val REMOVE_FROM_PLAYLIST = "Remove from playlist"
        private const val PLAY_RELATED_VIDEO = "Play related video"

        private const val FILTER_APPLY = "Filter Apply"
        /**
         * These three are labels for the "Repetition mode" action, one for each RepeatMode value.
         */
        private const val REPEAT_OFF = "Off"
        private const val REPEAT_SONG = "Song"
        private const val REPEAT_PLAYLIST = "Playlist"
        private const val SHUFFLE = "Shuffle mode"
        private const val SKIP = "Skip"
        private const val NEXT = "Next"
        private const val SORT_CHANGED = "Sort change"
        private const val NAME = "Name"
        private const val RECENTLY_ADDED = "Recently Added"
        private const val BPM = "BPM"
        private const val DELETE_PLAYLIST = "Delete playlist"
        private const val DELETE = "Delete"
        private const val COMPLETELY_PLAYED_ONLINE = "Completely played playlist - online"
        private const val COMPLETELY_PLAYED_OFFLINE = "Completely played playlist - offline"
        private const val DUPLICATE_PLAYLIST = "Duplicate playlist"
        private const val REPLACE = "Replace"

        private const val SHARE_MEDIUM = "Share medium"
        private const val AVAILABLE_OFFLINE = "Available offline"
        private const val CONNECTIVITY = "Connectivity"
        private const val NETWORK_DOWN = "Network down"
        private const val OPEN_APP = "Open app"

        /**
         * Used both as the category of every filter hit and as the action for ZIN Now and Local
         * filter options.
         */
        private const val FILTER = "Filter"
        private const val ZIN_NOW = "ZIN Now"
        private const val LOCAL = "Local"
        private const val PLAYLIST_PICTURE = "Playlist picture"
        private const val VIDEO = "Video"
        private const val MUSIC = "Music"
        private const val SONG_OPTIONS = "Song options"
        private const val VIDEO_OPTIONS = "Video options"

    }

}

/*
 * Reports user actions and screen views to Firebase Analytics through the Analytics interface.
 * Each public method turns an action, often chosen by an enum value or a boolean, into one fixed
 * event name and a Category. It then hands them to sendEvent, which builds a Bundle with the
 * category label, an "extend_session" value and any extra key/value pairs, and logs it on the
 * shared tracker. Screen views skip sendEvent and set the current screen, taking its name from
 * descriptor. Construction sets a one-hour session timeout and subscribes to user id updates, so
 * events logged after each emission carry the latest id.
 */
package com.qualarel.zumba.analytics.firebase

import android.content.Context
import android.os.Bundle
import qualarel.com.zumbacommons.audio.players.RepeatMode
import qualarel.com.zumbacommons.utils.KeyValue
import qualarel.com.zumbacommons.utils.putNonNullValue
import qualarel.com.zumbacommons.utils.with
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.ScreenDescriptionAdapter
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.extensions.toApiString
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.playlist.Break
import com.qualarel.zumba.view.playlist.PlaylistOption
import com.qualarel.zumba.view.playlist.SongOption
import com.qualarel.zumba.view.playlist.VideoOption
import com.qualarel.zumba.view.playlist.share.Share
import com.qualarel.zumba.view.video.player.VideoControl
import rx.functions.Action1
import java.util.concurrent.TimeUnit

/**
 * context is used only to obtain the tracker, and userPreferences only for the subscription in
 * init; neither is kept as a property, unlike descriptor.
 */
class FirebaseAnalytics(context: Context,
                        userPreferences: UserPreferences,
                        private val descriptor: ScreenDescriptionAdapter) : Analytics {

    /**
     * The fully qualified name is needed because this class shares the simple name
     * FirebaseAnalytics with the SDK class it wraps.
     */
    private val tracker = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    /**
     * The event names are the exact strings sent to Firebase, so renaming a value splits reports
     * between old and new names. Several values are shared between methods, for example
     * ADD_FAVOURITES and PUSH_TO_DEVICE for both song and video options, and then only the
     * category tells the events apart.
     */
    companion object {

        // Events
        private val PLAY_ONLINE = "play_song_online"
        private val PLAY_OFFLINE = "play_song_offline"
        private val RESET_PASSWORD = "reset_password"
        // Holds the same string as ACTION_REMOVE_FROM_PLAYLIST below, so removal from a song's
        // options and from the playlist options log the same event name under different
        // categories.
        private val REMOVE_FROM_PLAYLIST = "action_remove_from_playlist"
        private val ADD_FAVOURITES = "favorites_add"
        private val REMOVE_FAVOURITES = "favorites_remove"
        private val PUSH_TO_DEVICE = "push_to_device"
        private val PLAY_RELATED_VIDEO = "song_play_related_video"
        private val PLAY_VIDEO = "play_video"
        private val PLAY_RELATED_SONG = "action_play_related_song"
        private val HELP_OPEN = "help_open"
        private val COMPLETELY_PLAYED_OFFLINE = "playlist_completely_played_offline"
        private val COMPLETELY_PLAYED_ONLINE = "playlist_completely_played_online"
        private val PLAYLIST_DELETE = "playlist_deleted"
        private val PLAYLIST_ONLINE = "playlist_set_online"
        private val PLAYLIST_OFFLINE = "playlist_set_offline"
        private val PLAYLIST_SHARE = "playlist_share"
        private val REPEAT_MODE_OFF = "repetition_mode_changed_off"
        private val REPEAT_MODE_ONE = "repetition_mode_changed_song"
        private val REPEAT_MODE_ALL = "repetition_mode_changed_playlist"
        private val SHUFFLE_ON = "shuffle_mode_on"
        private val SHUFFLE_OFF = "shuffle_mode_off"
        private val ACTION_ADD_BREAK = "action_add_break"
        private val ACTION_CROSS_FADE_SETTING = "playlist_crossfade_changed"
        private val ACTION_ADD_SONG = "action_add_song"
        private val ACTION_EDIT_NAME = "action_edit_name"
        private val ACTION_DUPLICATE_PLAYLIST = "action_duplicate_playlist"
        private val ACTION_CHANGE_PICTURE = "action_change_picture"
        private val ACTION_ADD_SOUND_EFFECT = "action_add_sound_effect"
        private val ACTION_ADJUST_TEMPO = "action_adjust_tempo"
        private val ACTION_TRIM = "action_trim_song"
        private val ACTION_REPLACE = "action_replace"
        private val ACTION_SHARE = "action_share"
        private val TRIM_SAVE = "trim_change_saved"
        private val TRIM_CANCEL = "trim_change_cancelled"
        private val BREAK_REMOVED = "song_break_removed"
        private val BREAK_ADD = "song_break_applied"
        private val PLAYLIST_PICTURE_SAVE = "playlist_picture_save"
        private val ADD_TO_EXISTING_PLAYLIST = "add_song_to_existing_playlist"
        private val ADD_TO_NEW_PLAYLIST = "add_song_to_new_playlist"
        private val ACTION_REMOVE_FROM_PLAYLIST = "action_remove_from_playlist"
        private val FACEBOOK_SIGN_IN = "sign_in_facebook"
        private val EMAIL_SIGN_IN = "sign_in"
        private val OPEN_APP = "open_app"
        private val ADD_PLAYLIST = "action_add_to_playlist"
        private val SIGN_OUT = "sign_out"
        private val PLAYLIST_REORDER = "playlist_reorder"
        private val ADD_TRENDING_SONG = "playlist_add_trending_song"
        private val PLAYLIST_DELETE_CANCEL = "playlist_deletion_cancelled"
        private val VOLUME_SELECTED = "volume_selected"
        private val SOUND_EFFECT_ADD = "sound_effect_add"
        private val SOUND_EFFECT_EDIT = "sound_effects_edit"
        private val SOUND_EFFECT_CANCEL = "sound_effect_adding_cancelled"
        private val SOUND_EFFECT_REMOVE = "sound_effect_removed"
        private val SOUND_EFFECT_APPLY_SAVE = "sound_effect_changes_saved"
        private val SOUND_EFFECT_APPLY_CANCEL = "sound_effect_changes_cancelled"
        private val QUICK_TIP_NEXT = "quick_tip_next"
        private val QUICK_TIP_SKIP = "quick_tip_skip"
        private val NETWORK_DOWN = "network_down"
        private val LOGIN_FIREBASE_FAILURE = "login_firebase_failed"
        private val FIND_A_TRAINING = "find_training"
        private val VIDEO_CATEGORY = "category_video_opened"
        private val MUSIC_CATEGORY = "category_music_opened"
        private val SLOW_MOTION = "video_slow_motion"
        private val REWIND_10S = "video_rewind10s"
        private val FILTER_APPLY = "filter_apply"
        private val FILTER_CHANGED = "filter_mode_changed"
        private val SORT_ORDER_CHANGED = "sorting_order_changed"
        // Used as a parameter key rather than an event name, holding the numeric source passed to
        // sendOnAudioPlayerAction.
        private val SOURCE_TYPE = "source_type"

        // Parameter keys placed inside the event Bundle, not event names.
        private val ITEM_NAME = "item_name"
        private val EFFECT_NAME = "effect_name"
        private val KEY_EVENT_CATEGORY = "event_category"

    }

    /**
     * The label passed to each constant, not the enum name, is what toString returns and what
     * sendEvent stores under event_category. For example, CATEGORY_DETAILS is sent as "Category
     * details".
     */
    private enum class Category private constructor(private val category: kotlin.String) {
        ACCOUNT("Account"),
        CONNECTIVITY("Connectivity"),
        CATEGORIES("Categories"),
        CATEGORY_DETAILS("Category details"),
        FILTER("Filter"),
        INTRODUCTION("Introduction"),
        NOTIFICATIONS("Notifications"),
        PLAYLIST("Playlist"),
        PLAY_SONG("Play song"),
        PLAY_VIDEO("Play video"),
        SONG_OPTIONS("Song options"),
        SOUND_EFFECT("Sound Effect"),
        SUPPORT("Support"),
        VIDEO_OPTIONS("Video options"),
        VOLUMES("Volumes");

        override fun toString(): String {
            return category
        }
    }

    init {
        // One hour is 3,600,000 milliseconds.
        tracker.setSessionTimeoutDuration(TimeUnit.HOURS.toMillis(1))
        // Each user id the observable emits is set on the tracker, and events logged after that
        // are attributed to it.
        userPreferences.userIdObservable.subscribe(Action1<String> { tracker.setUserId(it) })
    }

    /**
     * Every event method funnels through here. A null category leaves out the event_category key,
     * and an empty keyValues adds only the session value.
     */
    private fun sendEvent(category: Category?, eventName: String, vararg keyValues: KeyValue) {
        val bundle = Bundle()
        if (category != null) {
            bundle.putString(KEY_EVENT_CATEGORY, category.toString())
        }
        // Added to every event Bundle, before the caller's pairs.
        bundle.putNonNullValue("extend_session".with(1L))
        // Pairs are added in the order given; nullable values such as song or video names reach
        // the Bundle only through putNonNullValue.
        for (keyValue in keyValues) {
            bundle.putNonNullValue(keyValue)
        }

        // The event name and the filled Bundle go to the SDK together; the category is only a
        // parameter, not part of the name.
        tracker.logEvent(eventName, bundle)
    }

    override fun sendScreen(name: ScreenName) {
        // The screen name comes from descriptor for this ScreenName. The null third argument
        // leaves the screen class to the SDK, which then takes it from the activity.
        tracker.setCurrentScreen(name.activity, descriptor.onEvent(name), null)
    }

    /**
     * The sign-in method only picks the event name (sign_in or sign_in_facebook); the user id is
     * sent as item_name in both cases.
     */
    override fun sendOnSignIn(viaEmail: Boolean, userId: String) {
        val eventName = when {
            viaEmail -> EMAIL_SIGN_IN
            else -> FACEBOOK_SIGN_IN
        }
        sendEvent(Category.ACCOUNT, eventName, ITEM_NAME.with(userId))
    }

    override fun sendOnResetPassword() {
        sendEvent(Category.ACCOUNT, RESET_PASSWORD)
    }

    override fun sendOnSingOut() {
        sendEvent(Category.ACCOUNT, SIGN_OUT)
    }

    override fun sendOnFirebaseFailure() {
        sendEvent(Category.ACCOUNT, LOGIN_FIREBASE_FAILURE)
    }

    override fun sendSkipQuickTipsStep(step: String) {
        sendEvent(Category.INTRODUCTION, QUICK_TIP_SKIP, ITEM_NAME.with(step))
    }

    override fun sendNextQuickTipsStep(step: String) {
        sendEvent(Category.INTRODUCTION, QUICK_TIP_NEXT, ITEM_NAME.with(step))
    }

    override fun sendOnSoundEffectSelection(effectId: String) {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_ADD, EFFECT_NAME.with(effectId))
    }

    override fun sendOnSoundEffectEdit() {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_EDIT)
    }

    override fun sendOnRemoveSoundEffect(name: String) {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_REMOVE, ITEM_NAME.with(name))
    }

    override fun sendOnCancelSoundEffect() {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_CANCEL)
    }

    override fun sendOnSaveSoundEffectApplied() {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_APPLY_SAVE)
    }

    override fun sendOnCancelSoundEffectClicked() {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_APPLY_CANCEL)
    }

    /**
     * Logs the same sound_effect_add event as sendOnSoundEffectSelection, told apart only by the
     * extra item_name carrying the song name.
     */
    override fun sendOnSaveSoundEffectAppliedWithASong(effectName: String, songName: String) {
        sendEvent(Category.SOUND_EFFECT, SOUND_EFFECT_ADD, EFFECT_NAME.with(effectName),
                ITEM_NAME.with(songName))
    }

    override fun sendOnVideoPlayerControl(control: VideoControl) {
        // Written as a statement, so any VideoControl value other than these two logs nothing.
        when (control) {
            VideoControl.SLOW_MOTION -> sendEvent(Category.PLAY_VIDEO, SLOW_MOTION)
            VideoControl.REWIND_10_SEC -> sendEvent(Category.PLAY_VIDEO, REWIND_10S)
        }
    }

    override fun sendOnSpecialtiesFindTraining() {
        sendEvent(Category.CATEGORIES, FIND_A_TRAINING)
    }

    /**
     * Shares its event names with sendOnSpecificCategoryDetails; only the category (Categories
     * versus Category details) separates the two in reports.
     */
    override fun sendOnSpecificCategory(isVideoCategory: Boolean, categoryName: String) {
        val categoryEventName = when {
            isVideoCategory -> VIDEO_CATEGORY
            else -> MUSIC_CATEGORY
        }
        sendEvent(Category.CATEGORIES, categoryEventName, ITEM_NAME.with(categoryName))
    }

    override fun sendOnSpecificCategoryDetails(isVideoCategory: Boolean, categoryName: String) {
        val categoryEventName = when {
            isVideoCategory -> VIDEO_CATEGORY
            else -> MUSIC_CATEGORY
        }
        sendEvent(Category.CATEGORY_DETAILS, categoryEventName, ITEM_NAME.with(categoryName))
    }

    override fun sendOnSelectVolumeChildCategory(categoryName: String?) {
        // categoryName may be null and is passed on as is to the item_name pair.
        sendEvent(Category.VOLUMES, VOLUME_SELECTED, ITEM_NAME.with(categoryName))
    }

    override fun sendOnHelp() {
        sendEvent(Category.SUPPORT, HELP_OPEN)
    }

    override fun sendOnSongOption(option: SongOption, songName: String?) {
        val category = Category.SONG_OPTIONS
        // Used as an expression with no else branch, so adding a SongOption value fails to compile
        // until it is mapped here.
        val name = when (option) {
            SongOption.ADD_TO_FAVOURITES -> ADD_FAVOURITES
            SongOption.ADD_TO_PLAYLIST -> ADD_PLAYLIST
            SongOption.PLAY_RELATED_VIDEO -> PLAY_RELATED_VIDEO
            SongOption.PUSH_TO_DEVICE -> PUSH_TO_DEVICE
            SongOption.REMOVE_FROM_FAVOURITES -> REMOVE_FAVOURITES
            SongOption.REMOVE_FROM_PLAYLIST -> ACTION_REMOVE_FROM_PLAYLIST
        }
        sendEvent(category, name, ITEM_NAME.with(songName))
    }

    override fun sendOnVideoOption(option: VideoOption, videoName: String?) {
        val category = Category.VIDEO_OPTIONS
        // As with song options, a new VideoOption value must be mapped here for the class to
        // compile.
        val name = when (option) {
            VideoOption.PLAY_RELATED_SONG -> PLAY_RELATED_SONG
            VideoOption.PUSH_TO_DEVICE -> PUSH_TO_DEVICE
            VideoOption.ADD_TO_FAVOURITES -> ADD_FAVOURITES
            VideoOption.REMOVE_FROM_FAVOURITES -> REMOVE_FAVOURITES
        }
        sendEvent(category, name, ITEM_NAME.with(videoName))
    }

    override fun sendOnAudioPlayerAction(isOffline: Boolean, songName: String, source: Long) {
        // isOffline picks play_song_offline or play_song_online. The song name becomes item_name
        // and source becomes source_type, in that order.
        sendEvent(Category.PLAY_SONG, if (isOffline) PLAY_OFFLINE else PLAY_ONLINE,
                ITEM_NAME.with(songName), SOURCE_TYPE.with(source))
    }

    override fun sendOnVideoPlayerAction(songName: String) {
        sendEvent(Category.PLAY_VIDEO, PLAY_VIDEO, ITEM_NAME.with(songName))
    }

    override fun sendOnAddBreakPopup(breakTime: Break) {
        // INIT returns early, so no break_applied event is logged for it.
        if (breakTime == Break.INIT) {
            return
        }
        val category = Category.PLAYLIST
        // Break values not listed below keep this initial label, and the event is still sent. For
        // example, Break.THREE_SEC is sent as item_name "3".
        var breakLabel = ""
        when (breakTime) {
            Break.ONE_SEC -> breakLabel = "1"
            Break.THREE_SEC -> breakLabel = "3"
            Break.FIVE_SEC -> breakLabel = "5"
            Break.TEN_SEC -> breakLabel = "10"
            Break.FIFTEEN_SEC -> breakLabel = "15"
            else -> {}
        }
        sendEvent(category, BREAK_ADD, ITEM_NAME.with(breakLabel))
    }

    override fun sendOnBreakRemoved() {
        sendEvent(Category.PLAYLIST, BREAK_REMOVED)
    }

    override fun sendOnPlaylistOption(option: PlaylistOption, value: String?) {
        // Only CHANGE_PICTURE, DUPLICATE_PLAYLIST and EDIT_NAME ignore value; every other option
        // sends it as item_name. REMOVE_FROM_PLAYLIST logs the same name as the song option
        // removal, here under the Playlist category.
        when (option) {
            PlaylistOption.ADD_BREAK -> sendEvent(Category.PLAYLIST, ACTION_ADD_BREAK, ITEM_NAME.with(value))
            PlaylistOption.ADD_SONG -> sendEvent(Category.PLAYLIST, ACTION_ADD_SONG, ITEM_NAME.with(value))
            PlaylistOption.CHANGE_PICTURE -> sendEvent(Category.PLAYLIST, ACTION_CHANGE_PICTURE)
            PlaylistOption.DUPLICATE_PLAYLIST -> sendEvent(Category.PLAYLIST, ACTION_DUPLICATE_PLAYLIST)
            PlaylistOption.EDIT_NAME -> sendEvent(Category.PLAYLIST, ACTION_EDIT_NAME)
            PlaylistOption.ADD_SOUND_EFFECT -> sendEvent(Category.PLAYLIST, ACTION_ADD_SOUND_EFFECT, ITEM_NAME.with(value))
            PlaylistOption.ADJUST_TEMPO -> sendEvent(Category.PLAYLIST, ACTION_ADJUST_TEMPO, ITEM_NAME.with(value))
            PlaylistOption.TRIM -> sendEvent(Category.PLAYLIST, ACTION_TRIM, ITEM_NAME.with(value))
            PlaylistOption.REPLACE -> sendEvent(Category.PLAYLIST, ACTION_REPLACE, ITEM_NAME.with(value))
            PlaylistOption.REMOVE_FROM_PLAYLIST -> sendEvent(Category.PLAYLIST, REMOVE_FROM_PLAYLIST, ITEM_NAME.with(value))
            PlaylistOption.CROSS_FADE_SETTING -> sendEvent(Category.PLAYLIST, ACTION_CROSS_FADE_SETTING, ITEM_NAME.with(value))
        }
    }

    override fun sendOnAddTrimScreen(isSaved: Boolean) {
        // The trim screen reports its outcome as two separate event names, trim_change_saved or
        // trim_change_cancelled, with no parameters.
        sendEvent(Category.PLAYLIST, if (isSaved) TRIM_SAVE else TRIM_CANCEL)
    }

    override fun sendOnPlaylistReorder() {
        sendEvent(Category.PLAYLIST, PLAYLIST_REORDER)
    }

    override fun sendTrendingMusic(songTitle: String) {
        sendEvent(Category.PLAYLIST, ADD_TRENDING_SONG, ITEM_NAME.with(songTitle))
    }

    override fun sendOnPlaylistRemoveCancel() {
        sendEvent(Category.PLAYLIST, PLAYLIST_DELETE_CANCEL)
    }

    override fun sendOnCropPictureSave() {
        sendEvent(Category.PLAYLIST, PLAYLIST_PICTURE_SAVE)
    }

    override fun sendOnSelectionPlaylistToAddSong(isNewPlaylist: Boolean) {
        // Despite its name, this value is the event name, not a Category; the category is always
        // PLAYLIST.
        val playlistCategory = if (isNewPlaylist) ADD_TO_NEW_PLAYLIST else ADD_TO_EXISTING_PLAYLIST
        sendEvent(Category.PLAYLIST, playlistCategory)
    }

    override fun sendOnPlaylistDeleted() {
        sendEvent(Category.PLAYLIST, PLAYLIST_DELETE)
    }

    override fun sendOnShuffleMode(isEnabled: Boolean) {
        sendEvent(Category.PLAYLIST, if (isEnabled) SHUFFLE_ON else SHUFFLE_OFF)
    }

    override fun sendOnRepeatMode(mode: RepeatMode) {
        val category = Category.PLAYLIST
        // Starts as a placeholder and is replaced by the branch matching mode. OFF, ONE and ALL
        // each map to their own repetition_mode_changed event.
        var optionEvent = ""
        when (mode) {
            RepeatMode.OFF -> optionEvent = REPEAT_MODE_OFF
            RepeatMode.ONE -> optionEvent = REPEAT_MODE_ONE
            RepeatMode.ALL -> optionEvent = REPEAT_MODE_ALL
        }
        sendEvent(category, optionEvent)
    }

    override fun sendOnPlaylistShare() {
        // Opening the share action logs action_share. The chosen medium is reported separately by
        // sendOnShareMediumSelected as playlist_share.
        sendEvent(Category.PLAYLIST, ACTION_SHARE)
    }

    override fun sendOnShareMediumSelected(share: Share) {
        // Whatever Share.toString returns becomes the item_name, so changing that method changes
        // the reported values.
        sendEvent(Category.PLAYLIST, PLAYLIST_SHARE, ITEM_NAME.with(share.toString()))
    }

    override fun sendOnPlaylistAvailableOffline(isOffline: Boolean) {
        // true logs playlist_set_offline and false logs playlist_set_online.
        sendEvent(Category.PLAYLIST, if (isOffline) PLAYLIST_OFFLINE else PLAYLIST_ONLINE)
    }

    override fun sendPlaylistPlayed(isOfflineMode: Boolean) {
        // Logged when a whole playlist has played; the mode flag alone picks between the offline
        // and online event names.
        sendEvent(Category.PLAYLIST, if (isOfflineMode)
            COMPLETELY_PLAYED_OFFLINE
        else
            COMPLETELY_PLAYED_ONLINE)
    }

    override fun sendOnConnectivityDown() {
        sendEvent(Category.CONNECTIVITY, NETWORK_DOWN)
    }

    override fun sendSelectedFilters(sortBy: FilterSortBy) {
        // The sort order is reported in its API string form from toApiString, not by its enum
        // name.
        sendEvent(Category.FILTER, SORT_ORDER_CHANGED,
                ITEM_NAME.with(sortBy.toApiString()))
    }

    override fun sendOnFilterApply() {
        sendEvent(Category.FILTER, FILTER_APPLY)
    }

    override fun sendSelectedOptions(options: List<FilterOption>) {
        // Sends one filter_mode_changed event per matching option, using the enum name as
        // item_name. For example, [ZIN_NOW, LOCAL_MUSIC] gives two events with item_name "ZIN_NOW"
        // and "LOCAL_MUSIC". Other options are skipped, an empty list sends nothing, and a
        // repeated option is sent again.
        for (option in options) {
            when (option) {
                FilterOption.ZIN_NOW -> sendEvent(Category.FILTER, FILTER_CHANGED,
                        ITEM_NAME.with(FilterOption.ZIN_NOW.name))
                FilterOption.LOCAL_MUSIC -> sendEvent(Category.FILTER, FILTER_CHANGED,
                        ITEM_NAME.with(FilterOption.LOCAL_MUSIC.name))
                else -> {}
            }
        }
    }

    override fun sendOnOpenNotification() {
        // Opening the app from a notification is logged as open_app under the Notifications
        // category.
        sendEvent(Category.NOTIFICATIONS, OPEN_APP)
    }
}

/*
 * Provides reusable Function1 values that test or cast an input against the VideoPlayerInitData
 * subtypes. The CHECK constants return a Boolean and never throw; the CAST constants return the
 * value unchanged as the subtype. A CHECK can therefore guard the matching CAST, since a cast on a
 * mismatched value fails. Some constants are duplicates: PLAYLIST_CAST and PLAYLIST_CAST_STRICT
 * behave the same, as do PLAYLIST_CHECK and PLAYLIST_CHECK_ALT.
 */
package app.player.support

import com.qualarel.zumba.view.video.player.VideoPlayerInitData

/**
 * Type checks and casts on VideoPlayerInitData, one per constant.
 */
enum class InitDataCaster : Function1<Any?, Any?> {
    /**
     * Throws ClassCastException for any other value, null included, because the target type is
     * non-nullable.
     */
    PLAYLIST_CAST {
        override fun invoke(value: Any?): Any? {
            return value as VideoPlayerInitData.Playlist
        }
    },
    /**
     * The is test yields false for null as well as for other subtypes.
     */
    SINGLE_VIDEO_CHECK {
        override fun invoke(value: Any?): Any? {
            return value is VideoPlayerInitData.SingleVideo
        }
    },
    SINGLE_VIDEO_CAST {
        override fun invoke(value: Any?): Any? {
            return value as VideoPlayerInitData.SingleVideo
        }
    },
    SINGLE_VIDEO_ID_CHECK {
        override fun invoke(value: Any?): Any? {
            return value is VideoPlayerInitData.SingleVideoId
        }
    },
    SINGLE_VIDEO_ID_CAST {
        override fun invoke(value: Any?): Any? {
            return value as VideoPlayerInitData.SingleVideoId
        }
    },
    SESSION_CHECK {
        override fun invoke(value: Any?): Any? {
            return value is VideoPlayerInitData.Session
        }
    },
    SESSION_CAST {
        override fun invoke(value: Any?): Any? {
            return value as VideoPlayerInitData.Session
        }
    },
    PLAYLIST_CHECK {
        override fun invoke(value: Any?): Any? {
            return value is VideoPlayerInitData.Playlist
        }
    },
    /**
     * Identical to PLAYLIST_CAST, including the failure on null or other subtypes.
     */
    PLAYLIST_CAST_STRICT {
        override fun invoke(value: Any?): Any? {
            return value as VideoPlayerInitData.Playlist
        }
    },
    /**
     * Identical to PLAYLIST_CHECK.
     */
    PLAYLIST_CHECK_ALT {
        override fun invoke(value: Any?): Any? {
            return value is VideoPlayerInitData.Playlist
        }
    }
}

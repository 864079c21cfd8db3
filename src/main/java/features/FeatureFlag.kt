package features

import app.featureflags.Feature

/**
 * Switchable features. The remote-config key is the lower-case name; [defaultValue] is used when
 * no provider supports the flag.
 */
enum class FeatureFlag(val defaultValue: Boolean = false) : Feature {
    SIGN_IN_WITH_GOOGLE,
    SIGN_IN_WITH_FACEBOOK,
    SIGN_IN_WITH_APPLE,
    RATINGS(true),
    FINISH_SERVICE_ON_TASK_REMOVE,
    BUCKET_TEN,
    AI_MUSIC,
    FAKE_AI_PLAYLIST_CREATION_SUCCESS,
    FAKE_AI_RATE_LIMIT_REACHED,
    FAKE_AI_CLOSE_TO_RATE_LIMIT,
    SHOW_REWIND,
    AI_SONG_SUMMARY,
    PICTURE_IN_PICTURE(true);

    val key: String = name.lowercase()
}

/*
 * Dispatches on a numeric id to run one of several unrelated callbacks against a target object, so
 * one function type can stand in for many lambdas. Id 0 preloads sound effect thumbnails for
 * SoundEffectDownloader's stream. Id 21 logs a player's repeat mode. Id 25 stores and reports a
 * fetched user profile, and every other id runs a DeferredAction. Ids 0, 21 and 25 return their
 * input unchanged, so the handler can sit inside a map chain without altering the data.
 */
package app.factory

import app.ui.DeferredAction
import qualarel.com.zumbacommons.api.model.UserResponse
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import identity.IdentityManager
import app.image.ImageSize
import common.LogUtils
import app.user.isZinSignIn
import app.player3.MusicPlayerBase
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.preferences.UserPreferences2 as SharedPreferencesStore
import app.home.UserRepository
import tracker.TrackedUser
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several callbacks and state updates; [id] selects which one runs
 * and [target] holds the object it works on.
 */
class SoundEffectsActionHandler(
    var target: Any?,
    val id: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts value and target to the types its id expects, and a mismatched pairing
     * fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            val effects = value as List<ApiSoundEffect>
            val downloader = target as SoundEffectDownloader
            // The single shared imageLoader is reconfigured for each effect, so the URL and size
            // are read in the same iteration, before the next effect overwrites them.
            for (effect in effects) {
                val imageLoader = downloader.imageLoader
                imageLoader.setUrl(effect.thumbnailUrl)
                imageLoader.setSizeDp(48, 48)
                imageLoader.options.circleCrop = true
                val context = downloader.context
                val options = imageLoader.options
                val requestManager = Glide.with(context)
                val url = imageLoader.buildUrl(options)
                val size = options.size as ImageSize
                // Preload the thumbnail so it is cached before it is shown
                requestManager
                    .asDrawable()
                    .load(url)
                    .preload(size.width, size.height)
            }
            // Returning the same list lets the stream's map pass it on unchanged.
            value
        }
        // MusicPlayerBase's repeat-mode requests: the next mode is logged, then passed on to be set.
        21 -> {
            val player = target as MusicPlayerBase
            player.repeatIssueDebugHelper.logRepeatMode(value as RepeatMode, player.categoryKey)
            value
        }
        25 -> {
            val response = value as UserResponse
            val repository = target as UserRepository
            val store = repository.userPreferences as SharedPreferencesStore
            // The stored id is written only when it differs, but the email is overwritten on every
            // response, even with null.
            if (response.id != store.userId) {
                store.userId = response.id
            }
            store.userEmail = response.emailAddress

            // Report incomplete user data
            var message = if (response.id == null) "UserResponse.id is null. " else ""
            if (response.benefits == null) {
                message += "UserResponse.benefits is null. "
            }
            val benefits = response.benefits
            if (benefits != null && benefits.isEmpty()) {
                message += "UserResponse.benefits is empty. "
            }
            if (message.isNotEmpty()) {
                val throwable = Throwable("TAG: UserDao , message: $message , throwable message: ", null)
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            if (isZinSignIn(response)) {
                // The verification time is read from the repository's scheduler clock in
                // milliseconds.
                val now = repository.networkScheduler.now(TimeUnit.MILLISECONDS)
                (repository.userPreferences as SharedPreferencesStore).lastSubscriptionVerificationTime = now
            }

            val userId = response.id
            if (userId == "00000000-0000-0000-0000-000000000000") {
                repository.repeatIssueDebugHelper.loggingEnabled = true
            }

            val tracker = repository.analytics
            val trackedUser = TrackedUser(
                response.id,
                response.pid,
                response.username,
                response.emailAddress,
                response.memberSince
            )
            // Every registered tracker receives the same identity before the user properties are
            // synced.
            for (entry in tracker.trackers.entries) {
                entry.value.identify(trackedUser)
            }
            LogUtils.logLazy("ZinAnalytics") { "setUser: $trackedUser" }
            tracker.syncUserProperties()

            val email = response.emailAddress
            // IdentityManager is updated only when an email is present, so a missing email leaves
            // its previous value.
            if (email != null) {
                IdentityManager.instance.setEmail(email)
            }
            value
        }
        else -> {
            (target as DeferredAction).invoke()
            Unit
        }
    }
}

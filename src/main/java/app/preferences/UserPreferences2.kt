/*
 * Holds the signed-in user's tokens, ids, counters and dialog flags in "user_preferences_v2". On
 * first construction it copies every value from the older "user_preferences" store and empties
 * that store. Each value has a property delegate, and many are also exposed as shared RxJava 3
 * Flowables and RxJava 1 Observables tied to the same storage key, the latter for the
 * UserPreferences interface. Both login-save methods write the access and refresh tokens, the
 * lifetime and the save time, then emit the new token. logout clears the store but keeps the
 * migration flag set.
 */
package app.preferences

import android.content.Context
import com.qualarel.zumba.preferences.Preferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.rx.filterSome
import io.reactivex.rxjava3.core.Observable
import qualarel.com.zumbacommons.api.model.LoginResponse
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.CrashlyticsHelper
import rx.Observable as ObservableV1
import arrow.core.Option
import arrow.core.toOption
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Manages the shared user preferences for the application.
 * Preferences include the access token, refresh token, user ID, expiration time, and issuance time.
 */
class UserPreferences2(
        context: Context
) : Preferences(context, "user_preferences_v2", true), UserPreferences {

    override var accessToken: String? by nullablePref<String>("access_token")
    override var userId: String? by nullablePref<String>("user_id")

    override var userEmail: String? by nullablePref<String>("user_email")

    override var firebaseToken: String? by nullablePref<String>("firebase_token")

    /**
     * Held in milliseconds; both save methods multiply the response's expiresIn by 1000.
     */
    var expiresInMillis: Long by longPref("expires_in_v2")
    /**
     * Wall-clock time in milliseconds taken when a login response is saved;
     * getTokenExpirationMillis adds it to expiresInMillis.
     */
    override var tokenSaveDate: Long by longPref("token_save_date_v2")
    override var refreshToken: String? by nullablePref<String>("refresh_token")

    override var minimumDaysToReview: Long by longPref("apprate_minimum_days_review")
    override var userFeedbackId: Int by intPref("apprate_user_feedback_id")

    /**
     * These three flags default to true, so each dialog counts as due until something writes
     * false.
     */
    var shouldShowChoreoChallengeIntro: Boolean by booleanPref("should_show_choreo_challenge_intro", true)

    var shouldShowBatteryOptimizationDialog: Boolean by booleanPref("should_show_battery_optimization_dialog", true)

    var shouldShowOneTouchVideoPlaylistReadyDialog: Boolean by booleanPref("should_show_one_touch_video_playlist_ready_dialog", true)
    var lastSubscriptionVerificationTime: Long by longPref("last_subscription_verification_time")

    var lastCheckPlayerScoreDialogSeconds: Long by longPref("last_check_timestamp_show_player_score_dialog")

    var isUserTrackingEnabled: Boolean by booleanPref("is_user_tracking_enabled")

    private var migratedToV2: Boolean by booleanPref("migrated_to_v2")

    /**
     * Initializers and init blocks run in declaration order. This block must stay below the
     * migratedToV2 delegate, which has to exist before it is read here.
     */
    init {
        // Copies the values of the old preferences file once, then clears the old file
        if (!migratedToV2) {
            val v1Preferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

            // Takes a snapshot of every key and value in the old store.
            val all = v1Preferences.all
            // Each old key goes into this store under the same name, so v1 keys land among the v2
            // keys.
            all.forEach { (key, value) ->
                editor.putPreferenceValue(key, value)
            }
            editor.apply()

            // Empties the old store after the copy is queued, so a later construction finds
            // nothing there.
            v1Preferences.edit().clear().apply()

            // Set last: if anything above throws, the flag stays false and the copy runs again on
            // the next construction.
            migratedToV2 = true
        }
    }

    /**
     * replay(1).refCount() shares one upstream subscription among all observers, hands a late
     * observer the current token, and drops the subscription when the last one unsubscribes.
     */
    val accessTokenFlow: Flowable<Option<String>> = Flowable.fromCallable { accessToken.toOption() }
            .withRefreshedValuesOptional("access_token")
            .replay(1)
            .refCount()

    /**
     * Emits Unit for every None from accessTokenFlow. Because that stream replays its latest
     * value, a subscriber that joins while no token is stored gets one Unit at once.
     */
    val accessTokenState: Observable<Unit> = accessTokenFlow.filter { it.isNone() }.map { }.toObservable()

    /**
     * filterSome drops None, so subscribers receive only stored ids. replay(1) hands a late
     * subscriber the latest id.
     */
    val userIdFlow: Flowable<String> =
            Flowable.fromCallable { userId.toOption() }
                    .withRefreshedValuesOptional("user_id")
                    .filterSome()
                    .replay(1)
                    .refCount()

    /**
     * The signed-in user's ID as a flow: like [userIdFlow] it emits only present IDs, so a
     * collector waits while no user is stored.
     */
    val currentUser: Flow<String>
        get() = userIdFlow.asFlow()

    /**
     * Unlike the replay(1) streams, publish() gives a late subscriber no current value; it waits
     * for the next refresh.
     */
    val userEmailFlow: Flowable<Option<String>> =
            Flowable.fromCallable { userEmail.toOption() }
                    .withRefreshedValuesOptional("user_email")
                    .publish()
                    .refCount()

    val minimumDaysToReviewFlow: Flowable<Long> = Flowable.fromCallable { minimumDaysToReview }
            .withRefreshedValues("apprate_minimum_days_review")
            .publish()
            .refCount()

    val userFeedbackIdFlow: Flowable<Int> = Flowable.fromCallable { userFeedbackId }
            .withRefreshedValues("apprate_user_feedback_id")
            .publish()
            .refCount()

    val firebaseTokenFlow: Flowable<Option<String>> =
            Flowable.fromCallable { firebaseToken.toOption() }
                    .withRefreshedValuesOptional("firebase_token")
                    .publish()
                    .refCount()

    val shouldShowChoreoChallengeIntroFlow: Flowable<Boolean> =
            Flowable.fromCallable { shouldShowChoreoChallengeIntro }
                    .withRefreshedValues("should_show_choreo_challenge_intro")
                    .publish()
                    .refCount()

    fun saveLoginResponse(loginResponse: LoginResponse) {
        accessToken = loginResponse.accessToken
        refreshToken = loginResponse.refreshToken
        // Example: expiresIn 3600 becomes 3 600 000 ms.
        expiresInMillis = loginResponse.expiresIn * 1000L
        tokenSaveDate = System.currentTimeMillis()
        // The token is emitted only after all four fields are written, so a reaction to it reads a
        // matching refresh token, lifetime and save date.
        emitValue(loginResponse.accessToken, "access_token")
    }

    fun getTokenExpirationMillis(): Long {
        // Example: saved at 1 000 000 with a lifetime of 3 600 000 gives 4 600 000.
        return tokenSaveDate + expiresInMillis
    }

    override fun updateFirebaseToken(firebaseToken: String?) {
        // Writes and reports only when the value changes, so repeating the same token does
        // nothing.
        if (firebaseToken != this.firebaseToken) {
            this.firebaseToken = firebaseToken
            // A null token is sent to Crashlytics as an empty string.
            FirebaseCrashlytics.getInstance().setCustomKey("FIREBASE_TOKEN", this.firebaseToken ?: "")
        }
    }

    /**
     * The same store seen through the older interface: the v1 keys live here after the migration,
     * so the legacy readers and the newer ones share one object.
     */
    override var expiresInInMillis: Long
        get() = expiresInMillis
        set(value) {
            expiresInMillis = value
        }

    override var favoriteMusicCount: Int by intPref("app_favorite_music_count")
    override var favoriteVideoCount: Int by intPref("app_favorite_video_count")

    /**
     * Unlike the user id, email and Firebase token streams below, this one has no null filter, so
     * RxJava 1 subscribers can receive null while no token is stored.
     */
    override val tokenObservable: ObservableV1<String> = ObservableV1.fromCallable<String> { accessToken }
            .withRefreshedValues("access_token")
            .replay(1)
            .refCount()

    /**
     * Drops nulls, so subscribers wait until an id is stored; replay(1) then hands late
     * subscribers the latest id.
     */
    override val userIdObservable: ObservableV1<String> = ObservableV1.fromCallable<String> { userId }
            .withRefreshedValues("user_id")
            .filter { it != null }
            .replay(1)
            .refCount()

    override val userEmailObservable: ObservableV1<String> = ObservableV1.fromCallable<String> { userEmail }
            .withRefreshedValues("user_email")
            .filter { it != null }
            .replay(1)
            .refCount()

    override val firebaseTokenObservable: ObservableV1<String> = ObservableV1.fromCallable<String> { firebaseToken }
            .withRefreshedValues("firebase_token")
            .filter { it != null }
            .replay(1)
            .refCount()

    override val minimumDaysToReviewObservable: ObservableV1<Long> = ObservableV1.fromCallable { minimumDaysToReview }
            .withRefreshedValues("apprate_minimum_days_review")
            .replay(1)
            .refCount()

    override val userFeedbackIdObservable: ObservableV1<Int> = ObservableV1.fromCallable { userFeedbackId }
            .withRefreshedValues("apprate_user_feedback_id")
            .replay(1)
            .refCount()

    override val favoriteMusicCountObservable: ObservableV1<Int> = ObservableV1.fromCallable { favoriteMusicCount }
            .withRefreshedValues("app_favorite_music_count")
            .replay(1)
            .refCount()

    override val favoriteVideoCountObservable: ObservableV1<Int> = ObservableV1.fromCallable { favoriteVideoCount }
            .withRefreshedValues("app_favorite_video_count")
            .replay(1)
            .refCount()

    override val isUserLoggedIn: Boolean
        get() = userId != null

    /**
     * Follows saveLoginResponse step for step, but takes the other LoginResponse type.
     */
    override fun saveAccessToken(loginResponse: com.qualarel.zumba.api.model.LoginResponse) {
        accessToken = loginResponse.accessToken
        refreshToken = loginResponse.refreshToken
        // expiresIn is widened to Long and then turned from seconds into milliseconds, as in
        // saveLoginResponse.
        expiresInMillis = loginResponse.expiresIn.toLong() * 1000L
        tokenSaveDate = System.currentTimeMillis()
        emitValue(loginResponse.accessToken, "access_token")
    }

    /** Removes every key of this file; the next start finds nothing left to migrate. */
    override fun logout() {
        // Crash-report user info is cleared before the stored keys.
        CrashlyticsHelper.clearUserInfo()
        clear()
        // Must follow clear(); setting it earlier would be wiped along with every other key.
        migratedToV2 = true
    }
}

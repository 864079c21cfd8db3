/*
 * Stores the signed-in user's session tokens, app-rating settings and favorite counts as delegated
 * preference properties in the "user_preferences" store, and exposes several of them as shared
 * RxJava streams. Each stream reads its property when first subscribed, is extended by
 * withRefreshedValues for the same key, and is shared through replay(1).refCount().
 * saveAccessToken writes the login tokens and expiry together and then calls onPrefChanged for the
 * access token key. logout clears the crash-report user info before clearing the store.
 */
package com.qualarel.zumba.preferences

import android.content.Context
import com.qualarel.zumba.api.model.LoginResponse
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.utils.CrashlyticsHelper
import rx.Observable

internal class ZinUserPreferences(context: Context) : Preferences(context, PREFERENCES_NAME), UserPreferences {

    override var accessToken: String? by stringPref(KEY_ACCESS_TOKEN)


    override val userIdObservable: Observable<String>
    override var userId: String? by stringPref(KEY_USER_ID)


    override val userEmailObservable: Observable<String>
    override var userEmail: String? by stringPref(KEY_USER_EMAIL)


    override var firebaseToken: String? by stringPref(KEY_FIREBASE_TOKEN)

    /**
     * Holds milliseconds, converted from the seconds value of the login response in
     * saveAccessToken.
     */
    override var expiresInInMillis: Long by longPref(KEY_EXPIRES_IN)
    override var tokenSaveDate: Long by longPref(KEY_TOKEN_SAVE_DATE)
    override var refreshToken: String? by stringPref(KEY_REFRESH_TOKEN)

    override val minimumDaysToReviewObservable: Observable<Long>
    override var minimumDaysToReview: Long by longPref(KEY_USER_RATE_MINIMUM_DAYS_TO_REVIEW)


    override val userFeedbackIdObservable: Observable<Int>
    override var userFeedbackId: Int by intPref(KEY_USER_RATE_FEEDBACK_ID)


    override val firebaseTokenObservable: Observable<String>

    override val tokenObservable: Observable<String>
    override val favoriteMusicCountObservable: Observable<Int>
    override var favoriteMusicCount: Int by intPref(KEY_FAVORITE_MUSIC_COUNT)

    override val favoriteVideoCountObservable: Observable<Int>

    override var favoriteVideoCount: Int by intPref(KEY_FAVORITE_VIDEO_COUNT)




    /**
     * fromCallable defers each read until subscription, so a stream sees the value stored at that
     * moment rather than at construction. replay(1).refCount() keeps one upstream subscription for
     * all subscribers and hands the latest value to late ones. Once the last subscriber leaves,
     * the next subscriber triggers a fresh read.
     */
    init {

        // This stream drops nulls, so a cleared user id emits nothing to its subscribers.
        userIdObservable = Observable.fromCallable<String>({ userId })
                .withRefreshedValues(KEY_USER_ID)
                .filterNonNull()
                .replay(1)
                .refCount()

        userEmailObservable = Observable.fromCallable<String>({ userEmail })
                .withRefreshedValues(KEY_USER_EMAIL)
                .filterNonNull()
                .replay(1)
                .refCount()
        minimumDaysToReviewObservable = Observable.fromCallable({minimumDaysToReview})
                .withRefreshedValues(KEY_USER_RATE_MINIMUM_DAYS_TO_REVIEW)
                .replay(1)
                .refCount()

        userFeedbackIdObservable = Observable.fromCallable({userFeedbackId})
                .withRefreshedValues(KEY_USER_RATE_FEEDBACK_ID)
                .replay(1)
                .refCount()


        firebaseTokenObservable = Observable.fromCallable<String>({firebaseToken})
                .withRefreshedValues(KEY_FIREBASE_TOKEN)
                .filterNonNull()
                .replay(1)
                .refCount()

        // Unlike the id, email and Firebase streams, this one has no null filter, so a null access
        // token passes through to subscribers.
        tokenObservable = Observable.fromCallable<String>({accessToken})
                .withRefreshedValues(KEY_ACCESS_TOKEN)
                .replay(1)
                .refCount()

        favoriteMusicCountObservable = Observable.fromCallable({favoriteMusicCount})
                .withRefreshedValues(KEY_FAVORITE_MUSIC_COUNT)
                .replay(1)
                .refCount()

        favoriteVideoCountObservable = Observable.fromCallable({favoriteVideoCount})
                .withRefreshedValues(KEY_FAVORITE_VIDEO_COUNT)
                .replay(1)
                .refCount()
    }

    /**
     * Depends only on the stored user id; an access token alone does not count as logged in.
     */
    override val isUserLoggedIn: Boolean get() {
        return userId != null
    }

    override fun saveAccessToken(loginResponse: LoginResponse) {
        accessToken = loginResponse.accessToken
        refreshToken = loginResponse.refreshToken
        // The response gives seconds, so an expiresIn of 3600 is stored as 3,600,000.
        expiresInInMillis = loginResponse.expiresIn.toLong() * 1000L
        tokenSaveDate = System.currentTimeMillis()
        // It runs after all four writes, so anything it notifies can already read the matching
        // refresh token, expiry and save date.
        onPrefChanged(KEY_ACCESS_TOKEN, loginResponse.accessToken)
    }

    override fun updateFirebaseToken(token: String?) {
        // Writing and logging happen only on a change, so repeating the same token does nothing,
        // while passing null clears a stored token.
        if (token != firebaseToken) {
            firebaseToken = token
            log("FIREBASE_TOKEN", firebaseToken)
        }
    }



    /**
     * Crash-report user info is cleared first, then clear() from Preferences runs.
     */
    override fun logout() {
        CrashlyticsHelper.clearUserInfo()
        clear()
    }

    /**
     * These strings are the stored keys, so renaming one leaves values saved under the old name
     * unread.
     */
    companion object {
        private val PREFERENCES_NAME = "user_preferences"
        private val KEY_USER_ID = "user_id"
        private val KEY_USER_EMAIL = "user_email"
        private val KEY_ACCESS_TOKEN = "access_token"
        private val KEY_FIREBASE_TOKEN = "firebase_token"
        private val KEY_USER_RATE_MINIMUM_DAYS_TO_REVIEW = "apprate_minimum_days_review"
        private val KEY_USER_RATE_FEEDBACK_ID = "apprate_user_feedback_id"
        private val KEY_FAVORITE_MUSIC_COUNT = "app_favorite_music_count"
        private val KEY_FAVORITE_VIDEO_COUNT = "app_favorite_video_count"
        private val KEY_EXPIRES_IN = "expires_in"
        private val KEY_TOKEN_SAVE_DATE = "token_save_date"
        private val KEY_REFRESH_TOKEN = "refresh_token"

    }
}

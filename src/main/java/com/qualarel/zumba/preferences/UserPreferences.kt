/*
 * Declares the per-user session contract: login tokens, account identity, review and feedback
 * values and favorite counts. Several values come with an Observable so callers can follow
 * changes. saveAccessToken takes a whole LoginResponse, and logout and isUserLoggedIn are left to
 * the implementation.
 */
package com.qualarel.zumba.preferences

import com.qualarel.zumba.api.model.LoginResponse

import rx.Observable

interface UserPreferences {

    fun saveAccessToken(loginResponse: LoginResponse)

    fun updateFirebaseToken(token: String?)

    val tokenObservable: Observable<String>

    var accessToken: String?

    var refreshToken: String?

    var expiresInInMillis: Long

    var minimumDaysToReview: Long

    val minimumDaysToReviewObservable: Observable<Long>

    /**
     * The property is nullable, while userIdObservable emits non-null Strings.
     */
    var userId: String?

    val userIdObservable: Observable<String>

    var userEmail: String?

    val userEmailObservable: Observable<String>

    var favoriteMusicCount: Int

    val favoriteMusicCountObservable: Observable<Int>

    var favoriteVideoCount: Int

    val favoriteVideoCountObservable: Observable<Int>

    val firebaseTokenObservable: Observable<String>

    var firebaseToken: String?

    var userFeedbackId: Int

    val userFeedbackIdObservable: Observable<Int>

    var tokenSaveDate: Long

    fun logout()

    val isUserLoggedIn: Boolean
}

/*
 * Declares the user-account HTTP endpoints as a Retrofit service in which every call returns an
 * RxJava Observable, so no request is sent until that Observable is subscribed. Paths are relative
 * and resolve against the base URL of the Retrofit instance that builds this interface. Login,
 * password reset and token deletion send form fields or query parameters. Firebase token, profile
 * update, feedback and notification calls send objects serialized by the configured converter.
 */
package qualarel.com.zumbacommons.api.service

import qualarel.com.zumbacommons.api.model.Config
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.api.model.FeedbackMessage
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import qualarel.com.zumbacommons.api.model.FirebaseNotificationsToken
import qualarel.com.zumbacommons.api.model.FirebaseTokenRequest
import qualarel.com.zumbacommons.api.model.FirebaseTokenResponse
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.UpdateUserRequest
import qualarel.com.zumbacommons.api.model.UserResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface UserApi {

    /**
     * Form encoding sends these fields as an application/x-www-form-urlencoded body rather than
     * JSON.
     */
    @FormUrlEncoded
    @POST("user/authenticate")
    fun login(@Field("username") userName: String,
              @Field("password") password: String,
              @Field("client_id") clientId: String,
              @Field("client_secret") clientSecret: String,
              @Field("scope") scope: String
    ): Observable<LoginResponse>

    /**
     * Uses the same endpoint as login, sending a facebook_token field in place of the username and
     * password.
     */
    @FormUrlEncoded
    @POST("user/authenticate")
    fun loginFacebook(
            @Field("facebook_token") facebookToken: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("scope") scope: String): Observable<LoginResponse>

    /**
     * Unlike most paths here, this one carries a v4 prefix, and its request is a
     * converter-serialized body rather than form fields.
     */
    @POST("v4/user/firebase_authenticate")
    fun getFirebaseToken(@Body body: FirebaseTokenRequest): Observable<FirebaseTokenResponse>

    /**
     * Returns the raw ResponseBody, so the reply is not parsed into a model.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    fun resetPassword(@Field("username") userName: String): Observable<ResponseBody>

    @GET("user")
    fun user(): Observable<UserResponse>

    @PUT("user")
    fun updateUser(@Body body: UpdateUserRequest): Observable<ResponseBody>

    // Feedback
    @POST("user/feedback")
    fun sendFeedback(@Body body: Feedback): Observable<FeedbackResponse>

    /**
     * The {id} segment is filled from id, so id 42 targets user/feedback/42.
     */
    @PUT("user/feedback/{id}")
    fun updateFeedback(@Path("id") id: Int, @Body body: FeedbackMessage): Observable<ResponseBody>

    // NOTIFICATIONS
    @PUT("user/notification")
    fun updateNotificationToken(@Body body: FirebaseNotificationsToken): Observable<ResponseBody>

    /**
     * The caller supplies the Authorization header value directly, and the Firebase token travels
     * as the external_id query parameter, not in a body.
     */
    @DELETE("user/notification")
    fun deleteNotificationToken(@Header("Authorization") accessToken: String,
                                @Query("external_id") firebaseToken: String): Observable<ResponseBody>

    /**
     * Fetches configuration from the v5-prefixed path.
     */
    @GET("v5/user/config")
    fun userConfig(): Observable<Config>
}

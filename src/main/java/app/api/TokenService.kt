package app.api

import io.reactivex.Single
import okhttp3.ResponseBody
import qualarel.com.zumbacommons.api.model.LoginResponse
import retrofit2.Call
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Token calls: refresh (run synchronously by TokenRefresher), and the two that drop the user's
 * notification token on sign-out.
 */
interface TokenService {

    @FormUrlEncoded
    @POST("oauth/access_token")
    fun refresh(@Field("refresh_token") refreshToken: String,
                @Field("client_id") clientId: String,
                @Field("client_secret") clientSecret: String,
                @Field("grant_type") grantType: String): Call<LoginResponse>

    /**
     * authorization is the full header value ("Bearer <token>").
     */
    @DELETE("user/notification")
    fun logout(@Header("Authorization") authorization: String,
               @Query("external_id") firebaseToken: String): Single<Result<ResponseBody>>

    @DELETE("user/notification")
    fun removeTokens(@Header("Authorization") authorization: String,
                     @Query("external_id") firebaseToken: String): Single<Result<ResponseBody>>
}

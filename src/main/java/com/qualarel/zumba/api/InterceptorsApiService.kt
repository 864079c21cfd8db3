/*
 * Retrofit calls used by interceptors: a ping to check API health, and a form-encoded OAuth token
 * refresh.
 */
package com.qualarel.zumba.api

import com.qualarel.zumba.api.model.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * Api calls used by interceptors.
 */
interface InterceptorsApiService {

    @POST("ping")
    fun checkAPIHealth(): Observable<ResponseBody>

    /**
     * Returns a Retrofit Call instead of an Observable, so it can be run directly with execute()
     * or enqueue(). All four values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("oauth/access_token")
    fun refreshToken(@Field("refresh_token") refreshToken: String,
                     @Field("client_id") clientId: String,
                     @Field("client_secret") clientSecret: String,
                     @Field("grant_type") grantType: String): Call<LoginResponse>
}

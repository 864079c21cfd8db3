package login2

import io.reactivex.rxjava3.core.Observable
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.MagicLinkAuthRequest
import qualarel.com.zumbacommons.api.model.ThirdPartyLoginRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sign-in calls that take a JSON body, unlike the form-encoded ones of UserApi.
 */
interface AuthService {

    /** Exchanges a one-time magic-link token for the login tokens, at the same endpoint as UserApi.login. */
    @POST("user/authenticate")
    fun authenticateMagicLink(@Body body: MagicLinkAuthRequest): Observable<LoginResponse>

    /** Exchanges a Google, Facebook or Apple sign-in token for the login tokens. */
    @POST("user/authenticate")
    fun authenticateThirdParty(@Body body: ThirdPartyLoginRequest): Observable<LoginResponse>

    /** Exchanges a token a sibling app handed over (see AuthIpcService) for the login tokens. */
    @FormUrlEncoded
    @POST("user/authenticate")
    fun loginWithCrossAppToken(
        @Field("cross_app_token") token: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String
    ): Observable<LoginResponse>
}

package login2

import io.reactivex.rxjava3.core.Observable
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.MagicLinkAuthRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in calls that take a JSON body, unlike the form-encoded ones of UserApi.
 */
interface AuthService {

    /** Exchanges a one-time magic-link token for the login tokens, at the same endpoint as UserApi.login. */
    @POST("user/authenticate")
    fun authenticateMagicLink(@Body body: MagicLinkAuthRequest): Observable<LoginResponse>
}

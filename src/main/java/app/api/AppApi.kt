package app.api

import com.qualarel.zumba.api.model.AppVersionResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app-update module's api: the minimum (and current) version of this app that the server
 * asks for, the same endpoint the legacy ApiService.getMinimumAppVersion calls.
 */
interface AppApi {

    @GET("/mobileapp/minimum_version")
    fun fetchAppVersion(@Query("slug") slug: String = ANDROID_SLUG): Single<AppVersionResponse>

    companion object {
        const val ANDROID_SLUG = "zinplay-android"
    }
}

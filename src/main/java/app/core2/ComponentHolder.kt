package app.core2

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.api.AppApi
import com.qualarel.zumba.BuildConfig
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.ZumbaAppPreferences
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import qualarel.com.zumbacommons.audio.utils.Logger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the app-update screens need from the app graph. App publishes it at start
 * (com.bumptech.glide.cacheInstance), before any of those screens is built.
 */
class ComponentHolder(
    @JvmField val context: Context,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val logger: Logger
) {
    /** The app-update api on the server BuildConfig.API_URL names; built on first use. */
    val api: AppApi by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AppApi::class.java)
    }

    /** Where the last fetched minimum version is kept, for when a later fetch fails. */
    val versionPreferences: AppPreferences by lazy { ZumbaAppPreferences(context) }
}

/*
 * Builds a Retrofit service object for a Dagger-style factory. get reads a context, Gson, RxJava 3
 * scheduler, interceptor and user-agent string from the injected slots. It assembles an OkHttp
 * client from them and the shared TLS setup, then a Retrofit instance with Gson conversion and
 * both RxJava 1 and RxJava 3 call adapters. kind then picks which service interface that Retrofit
 * instance creates. Each get call builds a fresh client and Retrofit instance, and nothing is
 * cached between calls.
 */
package app.provider

import android.content.Context

import app.api.ApiService


import app.core5.SslConfigurer as ClientSetup

import com.google.gson.Gson

import retrofit2.converter.gson.GsonConverterFactory

import com.qualarel.zumba.dao.PlaylistsDao

import appcontext.AppContextModule

import dagger.internal.Factory
import dagger.internal.Provider as DependencyProvider
import app.interceptor.EmptyBodyInterceptor as NullBodyInterceptor

import logging.UserAgentInterceptor

import network.ContextInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.qualarel.zumba.preferences.UserPreferences

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import rx.schedulers.Schedulers

import io.reactivex.rxjava3.core.Scheduler

import dagger.internal.Preconditions

/**
 * The first slot must yield a Context, the second a Gson, the third an RxJava 3 Scheduler, the
 * fourth an Interceptor and the fifth a String, or get fails on the cast.
 */
class ProviderFactory(
    @JvmField val firstDependency: AppContextModule,
    @JvmField val secondDependency: DependencyProvider<*>,
    @JvmField val thirdDependency: DependencyProvider<*>,
    @JvmField val fourthDependency: DependencyProvider<*>,
    @JvmField val fifthDependency: DependencyProvider<*>,
    @JvmField val kind: Int,
) : Factory<Any> {

    /**
     * Kind 0 builds a PlaylistCache. Kind 2 builds the older ApiService and kind 3 the favourites
     * DataSource on the same Retrofit setup. Any other kind builds the ApiService. What each dependency
     * slot must supply depends on the kind, and a mismatch fails on the cast.
     */
    override fun get(): Any {
        // Only the else branch exists, so every kind runs the same setup, and kind is checked only
        // after the Retrofit instance is built.
        when (kind) {
            else -> {
                val context = firstDependency.get() as Context
                val gson = secondDependency.get() as Gson
                // This RxJava 1 io scheduler feeds the RxJava 1 adapter, while the third slot
                // supplies the RxJava 3 scheduler.
                val networkScheduler = Schedulers.io()
                Preconditions.checkNotNullFromProvides(networkScheduler)
                val networkScheduler2 = thirdDependency.get() as Scheduler
                val ok2CurlInterceptor = fourthDependency.get() as Interceptor
                val nullBodyInterceptor = NullBodyInterceptor()
                val userAgent = fifthDependency.get() as String
                val loggingInterceptor = HttpLoggingInterceptor()
                // At level NONE the logging interceptor logs nothing, though it stays in the
                // chain.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                val builder = OkHttpClient.Builder()
                // OkHttp runs application interceptors in the order they are added, so the logging
                // interceptor, added last, sees the request after every earlier interceptor has
                // changed it.
                builder.addInterceptor(UserAgentInterceptor(userAgent))
                builder.addInterceptor(ok2CurlInterceptor)
                builder.addInterceptor(ContextInterceptor(context))
                builder.addInterceptor(nullBodyInterceptor)
                builder.addInterceptor(loggingInterceptor)
                // Three timeouts were set here under minified names (values lost): OkHttp's defaults apply.
                // Shared setup is applied after the interceptors and before the client is built,
                // so it sees the complete builder.
                ClientSetup.installTls(builder)
                val client = builder.build()
                val restBuilder = Retrofit.Builder()
                // The base URL comes from the api.url system property and falls back to the
                // built-in default when that property is unset.
                restBuilder.baseUrl(System.getProperty("api.url", "https://api.service.example/"))
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                restBuilder.converterFactories().add(GsonConverterFactory.create(gson))
                // Retrofit picks the first adapter factory that accepts a method's return type, so
                // RxJava 1 and RxJava 3 return types can share one interface.
                restBuilder.callAdapterFactories().add(RxJavaCallAdapterFactory.createWithScheduler(networkScheduler))
                if (networkScheduler2 == null) {
                    throw NullPointerException("scheduler == null")
                }
                restBuilder.callAdapterFactories().add(RxJava3CallAdapterFactory.createWithScheduler(networkScheduler2))
                restBuilder.callFactory(client)
                val retrofit = restBuilder.build()
                // Kinds 2, 3 and 4 return their interfaces directly, and any other value, such as
                // 0 or 1, falls through to the ApiService below.
                if (kind == 2) return retrofit.create(com.qualarel.zumba.api.ApiService::class.java)
                if (kind == 3) return retrofit.create(app.api.DataSource::class.java)
                if (kind == 4) return retrofit.create(com.qualarel.zumba.api.InterceptorsApiService::class.java)
                val service = retrofit.create(ApiService::class.java) as ApiService
                // This throws if create returned null, so get never returns null here.
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
        }
    }
}

package app.provider

import android.content.Context

import api.ApiService

import cache.CacheProvider

import clientconfig.ClientSetup

import com.google.gson.Gson

import converters.JsonConverterFactory

import com.qualarel.zumba.dao.PlaylistsDao

import di.ContextProvider

import inject.DependencyFactory
import dagger.internal.Provider as DependencyProvider
import interceptors.NullBodyInterceptor

import logging.UserAgentInterceptor

import network.ContextInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.logging.HttpLoggingInterceptor

import com.qualarel.zumba.preferences.UserPreferences

import rest.RestBuilder
import rest.SchedulerCallAdapterFactory

import rx.schedulers.Schedulers

import scheduling.WorkScheduler

import util.NullChecks

class ProviderFactory(
    @JvmField val firstDependency: ContextProvider,
    @JvmField val secondDependency: DependencyProvider<*>,
    @JvmField val thirdDependency: DependencyProvider<*>,
    @JvmField val fourthDependency: DependencyProvider<*>,
    @JvmField val fifthDependency: DependencyProvider<*>,
    @JvmField val kind: Int,
) : DependencyFactory<Any> {

    /**
     * Kind 0 builds a PlaylistCache. Any other kind builds the ApiService. What each dependency
     * slot must supply depends on the kind, and a mismatch fails on the cast.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val context = firstDependency.get() as Context
                val computationScheduler = secondDependency.get() as WorkScheduler
                val playlistsDao = thirdDependency.get() as PlaylistsDao
                val cacheProvider = fourthDependency.get() as CacheProvider
                val userPreferences = fifthDependency.get() as UserPreferences
                return PlaylistCache(
                    context,
                    computationScheduler,
                    playlistsDao,
                    cacheProvider,
                    userPreferences
                )
            }
            else -> {
                val context = firstDependency.get() as Context
                val gson = secondDependency.get() as Gson
                // The first call adapter runs on the shared io scheduler. The second one uses the
                // injected scheduler.
                val networkScheduler = Schedulers.io()
                NullChecks.requireProvided(networkScheduler)
                val networkScheduler2 = thirdDependency.get() as WorkScheduler
                val ok2CurlInterceptor = fourthDependency.get() as Interceptor
                val nullBodyInterceptor = NullBodyInterceptor()
                val userAgent = fifthDependency.get() as String
                // The logging interceptor is installed but set to NONE, so it records nothing
                // until its level is raised.
                val loggingInterceptor = HttpLoggingInterceptor(0)
                loggingInterceptor.c = HttpLoggingInterceptor.Level.NONE
                val builder = OkHttpClient.Builder()
                // Interceptors are added in this order: user agent, the injected interceptor,
                // context, null body, then logging.
                builder.a(UserAgentInterceptor(userAgent))
                builder.a(ok2CurlInterceptor)
                builder.a(ContextInterceptor(context))
                builder.a(nullBodyInterceptor)
                builder.a(loggingInterceptor)
                builder.v = Util.b()
                builder.w = Util.b()
                builder.x = Util.b()
                // Shared setup is applied after the interceptors and before the client is built,
                // so it sees the complete builder.
                ClientSetup.configure(builder)
                val client = OkHttpClient(builder)
                val restBuilder = RestBuilder()
                restBuilder.baseUrl(System.getProperty("api.url", "https://api.service.example/"))
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                restBuilder.converterFactories.add(JsonConverterFactory(gson))
                restBuilder.adapterFactories.add(SchedulerCallAdapterFactory(networkScheduler, 1))
                if (networkScheduler2 == null) {
                    throw NullPointerException("scheduler == null")
                }
                restBuilder.adapterFactories.add(SchedulerCallAdapterFactory(networkScheduler2, 2))
                restBuilder.callFactory = client
                val service = restBuilder.build().create(ApiService::class.java) as ApiService
                // The service is created once per `get` call, along with its own OkHttpClient.
                NullChecks.requireProvided(service)
                return service
            }
        }
    }
}

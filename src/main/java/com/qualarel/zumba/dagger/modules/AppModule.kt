/*
 * Provides app-wide services built from the App instance: an application Context, two preference
 * stores, analytics, an animation parameters object and a job dispatcher. Each provider is javax
 * Singleton scoped, so AppComponent creates each one once and shares it. The qualified Context
 * feeds the preference, analytics and dispatcher providers, and UserPreferences in turn feeds
 * analytics.
 */
package com.qualarel.zumba.dagger.modules

import android.content.Context

import com.qualarel.zumba.App
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.CompoundAnalytics
import com.qualarel.zumba.analytics.firebase.FirebaseAnalytics
import com.qualarel.zumba.analytics.google.GoogleAnalytics
import com.qualarel.zumba.analytics.google.GoogleScreenDescriptionAdapter
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.preferences.ZinUserPreferences
import com.qualarel.zumba.preferences.ZumbaAppPreferences
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver

import dagger.Provides

import javax.inject.Singleton

@dagger.Module
class AppModule {

    /**
     * Qualified with Dagger.ForApplication, so only parameters carrying that same qualifier
     * receive it, and an unqualified Context request is not met by this binding.
     */
    @Dagger.ForApplication
    @Provides @Singleton fun provideContext(application: App): Context
            = application.applicationContext

    @Provides @Singleton fun userPreferences(@Dagger.ForApplication context: Context): UserPreferences
            = app.preferences.UserPreferences2(context)

    @Provides @Singleton fun appPreferences(@Dagger.ForApplication context: Context): AppPreferences
            = ZumbaAppPreferences(context)

    /**
     * CompoundAnalytics receives a Google and a Firebase tracker, each built with its own
     * GoogleScreenDescriptionAdapter instance and the same context and UserPreferences.
     */
    @Provides
    @Singleton
    fun analytics(@Dagger.ForApplication context: Context, userPreferences: UserPreferences): Analytics =
            CompoundAnalytics(
                    GoogleAnalytics(
                            context = context,
                            userPreferences = userPreferences,
                            descriptor = GoogleScreenDescriptionAdapter()),
                    FirebaseAnalytics(
                            context = context,
                            userPreferences = userPreferences,
                            descriptor = GoogleScreenDescriptionAdapter()))

    @Provides
    @Singleton
    fun provideAnimationParams() = PlaylistEditAnimationParams()

    @Provides
    @Singleton
    fun provideFirebaseJobDispatcher(@Dagger.ForApplication context: Context) = FirebaseJobDispatcher(GooglePlayDriver(context))
}

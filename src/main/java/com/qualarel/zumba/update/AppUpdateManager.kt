/*
 * Fetches the server's app version info and turns it into two Boolean streams, delivered on the UI
 * scheduler: whether the installed build is behind the latest release, and whether it is below the
 * required minimum. Both streams share one replayed network call, so subscribers that overlap
 * trigger a single request. A successful fetch saves both versions to preferences. A failed fetch
 * is logged, and the streams fall back to the last saved values.
 */
package com.qualarel.zumba.update

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.BuildConfig
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.AppVersionResponse
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.utils.VersionUtils
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class AppUpdateManager @Inject constructor(
        service: ApiService,
        @NetworkScheduler networkScheduler: Scheduler,
        @UiScheduler uiScheduler: Scheduler,
        appPreferences: AppPreferences,
) {

    companion object {
        private const val ANDROID_SLUG = "zinplay-android"
        private const val TAG = "AppUpdateManager"
    }

    /**
     * Errors come through as values here, which the switchMaps check with isError. replay(1) gives
     * a subscriber that joins late the last result, and refCount ends the shared subscription once
     * nobody listens.
     */
    private val minimumVersionObservable: Observable<ResponseOrError<AppVersionResponse>> = service
            .getMinimumAppVersion(ANDROID_SLUG)
            .subscribeOn(networkScheduler)
            .toResponseOrError()
            .replay(1)
            .refCount()

    private val isNewUpdateAvailable = minimumVersionObservable
            .switchMap {
                if (it.isError) {
                    LogHelper.logThrowableAndCrashlytics(TAG, "Cannot fetch app version", it.error())
                    // This is the stored fallback stream, so a failed fetch can still emit
                    // whatever an earlier success saved.
                    appPreferences.currentAppVersionObservable
                } else {
                    val currentAppVersion = it.data().currentVersion
                    // Saving the value here is what makes it available as the fallback after a
                    // later failure.
                    appPreferences.currentAppVersion = currentAppVersion
                    Observable.just(currentAppVersion)
                }
            }
            .map { version ->
                if (version.isNullOrEmpty()) return@map false
                // Same call shape as isAppUpdateRequired, with the build version passed first. The
                // difference is that the server's current version replaces the minimum as the
                // second argument.
                val parsedCurrentVersion = VersionUtils.extractVersionDigits(version)
                val parsedPreviousVersion: List<Int> = VersionUtils.extractVersionDigits(BuildConfig.VERSION_NAME)
                return@map VersionUtils.isCurrentVersionLowerThanMinimum(parsedPreviousVersion, parsedCurrentVersion)
            }
            .observeOn(uiScheduler)

    private val isAppUpdateRequired = minimumVersionObservable
            .switchMap {
                if (it.isError) {
                    LogHelper.logThrowableAndCrashlytics(TAG, "Cannot fetch app version", it.error())
                    appPreferences.minimumAppVersionObservable
                } else {
                    val data = it.data().minimum
                    appPreferences.minimumAppVersion = data
                    Observable.just(data)
                }
            }
            .map { version ->
                if (version.isNullOrEmpty()) return@map false
                val parsedMinimumVersion = VersionUtils.extractVersionDigits(version)
                val parsedCurrentVersion = VersionUtils.extractVersionDigits(BuildConfig.VERSION_NAME)
                return@map VersionUtils.isCurrentVersionLowerThanMinimum(parsedCurrentVersion, parsedMinimumVersion)
            }
            .observeOn(uiScheduler)

    /**
     * Returns the same shared instance on every call. Subscribing starts the fetch only if no
     * subscription is already active.
     */
    fun isNewUpdateAvailable(): Observable<Boolean> = isNewUpdateAvailable

    fun isAppUpdateRequired(): Observable<Boolean> = isAppUpdateRequired

}

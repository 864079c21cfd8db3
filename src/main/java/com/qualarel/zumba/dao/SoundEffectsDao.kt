/*
 * Loads the list of sound effects once and shares it as three streams: the raw API models, the
 * same models converted to local SoundEffect objects, and the errors. The request passes through a
 * cache keyed "sound_effects", a retry operator, conversion to ResponseOrError, a one-hour timed
 * cache and assertAuthorized, before replay(1).refCount() lets every subscriber share one upstream
 * subscription.
 */
package com.qualarel.zumba.dao

import android.content.Context
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.cacheWithTimeoutHours
import com.qualarel.zumba.extensions.retryWithBackoffOrOnNetworkActive
import com.qualarel.zumba.utils.SoundEffect
import com.qualarel.zumba.utils.SoundEffectHelper
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler

@Singleton class SoundEffectsDao @Inject constructor(
        apiService: ApiService,
        @NetworkScheduler networkScheduler: Scheduler,
        authDao: AuthDao,
        cacheProvider: CacheProvider,
        networkObservableProvider: NetworkObservableProvider,
        @Dagger.ForApplication private val context: Context
) {

    /**
     * replay(1) hands a late subscriber the last result at once, and refCount keeps the upstream
     * chain subscribed only while at least one of the public streams below has a subscriber.
     */
    private val soundEffects: Observable<ResponseOrError<List<ApiSoundEffect>>> = apiService.soundEffects()
            .compose(CacheSubject.behaviorRefCount(cacheProvider.getCacheCreatorForKey<List<ApiSoundEffect>>("sound_effects", SoundEffectsListType().type)))
            .retryWithBackoffOrOnNetworkActive(networkObservableProvider)
            .toResponseOrError()
            .cacheWithTimeoutHours(networkScheduler, timeout = 1)
            .assertAuthorized(authDao)
            .replay(1)
            .refCount()

    val successResponse: Observable<List<ApiSoundEffect>> = soundEffects.onlySuccess()

    /**
     * The conversion needs the application context injected in the constructor.
     */
    val playerEffectsResponse: Observable<List<SoundEffect>> = successResponse
            .map { SoundEffectHelper.apiEffectsToLocalEffects(it, context) }

    val errorObservable: Observable<Throwable> = soundEffects.onlyError()
}

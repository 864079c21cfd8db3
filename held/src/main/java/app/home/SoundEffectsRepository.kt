package app.home

import android.content.Context
import app.api.ContentApiService
import app.appcomponent.AuthDependencyHolder
import app.auth.AuthObservables
import app.cache.CacheDependencies
import app.cache3.CacheInput
import app.either.ObservableExtensions
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class SoundEffectsRepository(
    val context: Context,
    apiService: ContentApiService,
    authDao: UserSessionState,
    downloaderCreator: CacheDependencies
) {
    val soundEffects: Observable<*>
    val soundEffectsObservable: ObservableMap<*, *>
    val soundEffectsRefCount: Observable<*>

    /**
     * Sound effects are fetched through a cache entry named "sound_effects" that holds a list of
     * ApiSoundEffect.
     */
    init {
        val cached = AuthDependencyHolder.withCache(
            apiService.getSoundEffects(),
            downloaderCreator,
            CacheInput("sound_effects", object : TypeToken<List<ApiSoundEffect>>() {}.type),
            108
        )
            .a(1L, TimeUnit.HOURS)
        // Shared between the success and error streams below
        val refCounted = AuthObservables.composeAuthenticated(Ni.f_2(cached, 6), authDao)
            .w()
            .P()
        // Only successful results reach soundEffects. Errors from the same shared source go to
        // soundEffectsRefCount.
        soundEffects = ObservableExtensions.successes(refCounted)
        // The successes are mapped by ActionMapper kind 8, which CallbackAdapter kind 1 calls
        // through apply_2.
        soundEffectsObservable = ObservableMap(
            soundEffects,
            CallbackAdapter(
                ActionMapper(
                    this,
                    8
                ),
                1
            ))
        soundEffectsRefCount = ObservableExtensions.failures(refCounted)
    }
}

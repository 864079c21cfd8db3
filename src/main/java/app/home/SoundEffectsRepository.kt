package app.home

import android.content.Context
import app.api.ContentApiService
import app.cacheops.CacheOperators
import app.either.Either
import app.either.Left
import app.either.Success
import qualarel.com.zumbacommons.extensions.cacheWithTimeoutHours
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
        val cached = CacheOperators.withCache(
            apiService.getSoundEffects(),
            downloaderCreator,
            CacheInput("sound_effects", object : TypeToken<List<ApiSoundEffect>>() {}.type),
            108
        )
            .cacheWithTimeoutHours(downloaderCreator.fixedScheduler, 1L)
        // Shared between the success and error streams below
        val refCounted = AuthObservables.composeAuthenticated(cached.map<Either<Throwable, List<ApiSoundEffect>>> { Success(it) }.onErrorReturn { Left(it) }, authDao)
            .replay(1)
            .refCount()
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

    /**
     * The sound effects already set on [playlistItem], as (effect id, start, thumbnail url) for
     * the screen's pointers: each effect option is paired with its catalogue entry by comparing
     * the id as a string; options with no catalogue match are dropped, and no options give an
     * empty list. The catalogue is read once.
     */
    fun playlistSoundEffect(playlistItem: com.qualarel.zumba.audio.model.PlaylistItem): Observable<List<Triple<String, Int, String>>> =
        soundEffects.take(1).map { effects ->
            val list = ArrayList<Triple<String, Int, String>>()
            for (option in playlistItem.options.orEmpty()) {
                if (option.isSoundEffect()) {
                    for (soundEffect in effects as List<ApiSoundEffect>) {
                        if (soundEffect.id.toString() == option.value) {
                            list.add(Triple(option.value, option.start, soundEffect.thumbnailUrl))
                        }
                    }
                }
            }
            list
        }
}

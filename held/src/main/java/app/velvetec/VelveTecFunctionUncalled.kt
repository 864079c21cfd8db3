/*
 * Runs one of two steps for a category presenter, chosen by index. Index 0 turns a list of song
 * ids into a stream of local songs merged with BPM updates, then passes that stream through an
 * adapter built around a second instance with index 1. Index 1 sends the values of a map in a
 * migration request. In both steps, empty input returns an immediate single-value result and
 * touches no repository.
 */
package app.velvetec

import android.os.Build
import app.checks.Checks
import app.functions.FunctionAdapter
import app.music.category.CategoryPresenter
import app.permissions.Permissions
import app.home.BpmMerger
import app.repositories.CombinerAdapter
import app.home.LocalMusicRepository
import app.repositories.MusicMigrationRepository
import app.cache.ResponseMapper
import app.results.RequestResult
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.qualarel.zumba.api.model.MusicMigrationRequest
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import rx.internal.util.ScalarSynchronousObservable

/**
 * Index 0 loads the local songs for the given ids, any other index sends the loaded music for migration.
 */
class VelveTecFunction(
    val categoryPresenter: CategoryPresenter,
    val index: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = value as List<String>
                // An empty id list returns a single-value observable of RequestResult(Any(), null)
                // at once, so neither the permission check nor the loader runs.
                val result = if (ids.isEmpty()) {
                    ScalarSynchronousObservable.create(RequestResult(Any(), null))
                } else {
                    val repository = categoryPresenter.localMusicRepository as LocalMusicRepository
                    // Android 13 (API 33) moved audio access to READ_MEDIA_AUDIO, while older
                    // releases use READ_EXTERNAL_STORAGE to read the audio provider.
                    val permission = if (Build.VERSION.SDK_INT >= 33) {
                        "android.permission.READ_MEDIA_AUDIO"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    // Loading goes on only when the permission is granted; the permission name
                    // fills the %s, giving for example "Permission denied:
                    // android.permission.READ_MEDIA_AUDIO".
                    Checks.checkState(
                        Permissions.isGranted(repository.context, permission),
                        "Permission denied: %s",
                        permission
                    )
                    val songs = if (ids.isEmpty()) {
                        Observable.just(emptyMap<Any?, Any?>())
                    } else {
                        val songsStream = repository.loader.loadSongsFromProvider(ids).g(repository.scheduler).i()
                        // combineLatest emits only after both the song stream and the BPM updates
                        // have emitted at least once. After that it emits again on every later
                        // item from either source, with each pair merged through BpmMerger.
                        val combined = Observable.combineLatest(
                            songsStream,
                            repository.bpmRepository.updates,
                            CombinerAdapter(BpmMerger(repository, 2), 8)
                        )
                        Pi.v_2(combined, 4)
                    }
                    // The RxJava 3 stream is bridged back to a v1 observable that buffers
                    // unconsumed items, then passed through h with an adapter wrapping an index-1
                    // instance.
                    interop.toV1Observable(songs, BackpressureStrategy.BUFFER)
                        .h(FunctionAdapter(VelveTecFunction(categoryPresenter, 1), 8))
                }
                return result
            }
            else -> {
                // Index 1 expects a map and sends only its values, in iteration order; the keys
                // are dropped.
                val ids = (value as Map<*, *>).values.toList()
                // An empty map skips the network call and returns the same immediate result as an
                // empty id list.
                val result = if (ids.isNotEmpty()) {
                    val repository = categoryPresenter.migrationRepository as MusicMigrationRepository
                    val request = MusicMigrationRequest(ids)
                    // The posted response is converted to a response-or-error form, and
                    // ResponseMapper is applied through mapSuccess.
                    repository.api.postBody(request).toResponseOrError().mapSuccess(ResponseMapper(2))
                } else {
                    ScalarSynchronousObservable.create(RequestResult(Any(), null))
                }
                return result
            }
        }
    }
}

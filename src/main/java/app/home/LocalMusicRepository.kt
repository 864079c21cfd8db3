/*
 * Loads the device's songs, hands them to BpmRepository for analysis, and joins them with the
 * stored bpm map into a map keyed by hashed identity. observeSongs builds the stream and
 * songsSubject re-triggers it. mergeBpmValues does the filtering and the bpm lookup.
 */
package app.home

import android.content.Context

import io.reactivex.rxjava3.core.Maybe
import com.qualarel.zumba.api.model.LocalMusic
import app.rx.resubscribeOn
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class LocalMusicRepository(
    val context: Context,
    val localMusicProvider: LocalMusicLoader,
    val localMusicBpmDao: BpmRepository,
    val computationScheduler: Scheduler,
) {

    val songsSubject: PublishSubject<Unit> = PublishSubject.create()

    fun observeSongs(): Observable<Any> {
        val localFilesObservable = localMusicProvider
            .loadSongsFromProvider(listOf())
            .subscribeOn(computationScheduler)
            .flatMapMaybe { songs ->
                // The songs go to the bpm repository, which analyzes those with no bpm yet.
                localMusicBpmDao.localMusicSubject.onNext(songs.filterNotNull())
                Maybe.just(songs)
            }
            .toObservable()

        // take(1) keeps only the first join of songs and bpm map, so later bpm updates do not
        // re-emit on this chain.
        val songsWithBpm = (
            Observable.combineLatest(
                localFilesObservable,
                localMusicBpmDao.bpmObservable,
                CallbackAdapter(BpmMerger(this, 0), 5)
            )
        ).take(1)
        // songsSubject, debounced by 3 s, is the trigger passed with the one-shot stream to
        // resubscribeOn.
        return app.rx.resubscribeOn(songsWithBpm, songsSubject.debounce(3L, TimeUnit.SECONDS, computationScheduler))
            .map(CallbackAdapter(PipelineFunction(12), 6))
    }

    companion object {

        @JvmField
        val excludedExtensions = arrayOf(".wma")

        @JvmStatic
        fun mergeBpmValues(
            bpmValues: Map<String, Float>,
            localMusic: List<LocalMusic?>,
        ): LinkedHashMap<String, LocalMusic> {
            // A null element in localMusic throws here because of the non-null assertion.
            val filteredMusic = localMusic
                .filter { music ->
                    val extension = music!!.fileExtension
                    // The check is case sensitive, so a file ending in ".WMA" is kept.
                    return@filter !(extension != null && extension.endsWith(excludedExtensions[0]))
                }
                .filter { music -> music!!.hashedIdentity != null }

            val map = LinkedHashMap<String, LocalMusic>()
            for (music in filteredMusic) {
                val musicId = music!!.id
                val hashedIdentity = music.hashedIdentity

                // Look up the bpm by id, falling back to the hashed identity.
                val bpm = (bpmValues[musicId] ?: bpmValues[hashedIdentity] ?: 0f).toInt()

                val id = hashedIdentity!!
                // Two songs with the same hashed identity leave only the later one, at the
                // position where the first was added.
                map[id] = music.copy(bpm = bpm)
            }
            return map
        }
    }
}

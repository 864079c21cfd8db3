/*
 * Analyzes the bpm of local songs in the background and keeps the results in a cached map from
 * media id to bpm. Song lists come in through localMusicSubject and requested ids through
 * bpmRequestSubject. The init pipeline joins them, waits for quiet and runs calculateBpms. After
 * each stored result, errorSubject makes bpmObservable read the cache again, so its subscribers
 * see the new map.
 */
package app.home

import app.bpm.BpmLogger
import app.cache.ResponsesCache
import app.bpm.BpmAnalyzer
import app.logging.recordThrowable
import app.text.NullSafeStrings
import app.main.ModuleProviderFactory
import com.qualarel.zumba.api.model.LocalMusic
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class BpmRepository(
    cacheProvider: ResponsesCache,
    val computationScheduler: Scheduler,
    uiScheduler: Scheduler,
    val analyzerProvider: ModuleProviderFactory,
    val logger: BpmLogger,
) {

    val bpmRequestSubject: PublishSubject<List<String>> = PublishSubject.create()
    val localMusicSubject: PublishSubject<List<LocalMusic>> = PublishSubject.create()
    /**
     * Used as a refresh signal: calculateBpms emits on it after every cache write.
     */
    val errorSubject: PublishSubject<Unit> = PublishSubject.create()

    val bpmCache =
        cacheProvider.openCache("bpm_map", object : TypeToken<Map<String, Float>>() {}.type)

    /**
     * Emits the stored map once on subscription, then rereads it on each errorSubject signal.
     */
    val bpmObservable =
        Observable.just<Any>(Unit).concatWith(errorSubject).switchMap { Observable.fromCallable { readBpmMap() } }
            .subscribeOn(computationScheduler)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the subjects
     * and cache it uses; above them it would subscribe to fields still null.
     */
    init {
        // Each start item lets the join emit before both sources have sent; the joined list is
        // filtered, held until 2 s pass with no newer list, skipped if equal to the last one, and
        // then analyzed.
        Observable.combineLatest(
            bpmRequestSubject.startWithItem(emptyList()),
            localMusicSubject.startWithItem(emptyList()),
            CallbackAdapter({ requested: Any, local: Any -> (requested as List<*>) + (local as List<*>) }, 2)
        )
            .filter(CallbackAdapter(PipelineFunction(10), 3))
            .debounce(2L, TimeUnit.SECONDS, computationScheduler)
            .distinctUntilChanged()
            .switchMap(CallbackAdapter({ songs: Any -> Observable.fromCallable { calculateBpms(songs as List<*>) } }, 4) as Function<Any, ObservableSource<Any>>)
            .subscribe()
    }

    val bpmObservables =
        bpmObservable.observeOn(uiScheduler)

    /** The stored map from media id to bpm; empty before the first analysis. */
    fun readBpmMap(): Map<String, Float> = (bpmCache.value as Map<String, Float>?) ?: emptyMap()

    /**
     * Analyzes the local songs that have a uri and no stored bpm yet, then stores the map and makes
     * [bpmObservable] read it again. A song that fails is reported and tried again next time.
     */
    fun calculateBpms(songs: List<*>): Map<String, Float> {
        val bpms = readBpmMap().toMutableMap()
        // A new analyzer is fetched from the provider on each call.
        val analyzer = analyzerProvider.get() as BpmAnalyzer
        try {
            analyzer.open()
        } catch (e: Exception) {
            PipelineFunction(11)(e)
            // If the analyzer cannot open, the stored map comes back unchanged, and neither the
            // cache nor errorSubject is touched.
            return bpms
        }
        // Closes the analyzer after the loop, even if the loop throws.
        analyzer.use {
            // Only LocalMusic items are analyzed, so the requested id strings in the joined list
            // are skipped here.
            for (music in songs.filterIsInstance<LocalMusic>()) {
                val uri = music.uri
                // Songs with a stored bpm are skipped, so each run only analyzes songs that are
                // new or failed before.
                if (uri == null || bpms.containsKey(music.mediaId)) continue
                try {
                    logger.logStart(music)
                    bpms[music.mediaId] = analyzer.analyzeUri(uri)
                } catch (e: Exception) {
                    logBpmCalculationError(e, music)
                }
            }
        }
        bpmCache.value = bpms
        errorSubject.onNext(Unit)
        return bpms
    }

    companion object {

        @JvmStatic
        fun logBpmCalculationError(e: Exception, music: LocalMusic) {
            val prefix = "TAG: LocalMusicBpmDao , message: " +
                    "Cannot calculate bpm for music with id: " + music.mediaId + " and url: " + music.uri +
                    " , throwable message: "
            var message = ""
            var throwable: Throwable? = e
            // Walks at most three levels of the cause chain; for a message "a" whose cause says
            // "b" the text becomes ". a. b".
            for (i in 0 until 3) {
                if (throwable == null) break
                message = message + ". " + NullSafeStrings.orEmpty(throwable.message)
                throwable = throwable.cause
            }
            val exception = Throwable(prefix + message + " throwable class: " + e.javaClass.name, e)
            // Only the outer exception is checked, so an UnknownHostException nested as a cause is
            // still recorded.
            if (e !is UnknownHostException) {
                recordThrowable(exception, "throwable", exception)
            }
            exception.message
        }
    }
}

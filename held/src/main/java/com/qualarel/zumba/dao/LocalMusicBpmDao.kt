/*
 * Keeps a stored map from media id to bpm and exposes it as observables. Song lists pushed into
 * cachedMusicSubject and fetchedMusicSubject are joined by the init chain. Each song that has a
 * uri and no stored bpm goes to the analyzer. The map is then saved under "bpm_map", and
 * refreshSubject is signalled so bpmMap re-reads the store. A song that fails is reported through
 * reportBpmError and does not stop the others.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.extensions.refreshWhen

import bpm.AnalysisLogger
import bpm.BpmAnalyzer

import caching.CacheProvider

import com.qualarel.zumba.api.model.LocalMusic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken

import injection.InstanceProvider

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import operators.TimeWindowOperator

import rx.Observable

import scheduling.TaskScheduler

import signals.SignalSubject

import store.TypedStore

import strings.StringUtil

class LocalMusicBpmDao(
    cacheProvider: CacheProvider,
    @JvmField
    val computationScheduler: TaskScheduler,
    uiScheduler: TaskScheduler,
    @JvmField
    val analyzerProvider: InstanceProvider<BpmAnalyzer>,
    @JvmField
    val logger: AnalysisLogger,
) {
    @JvmField
    val cachedMusicSubject: SignalSubject<List<LocalMusic>> = SignalSubject.create()

    @JvmField
    val fetchedMusicSubject: SignalSubject<List<LocalMusic>> = SignalSubject.create()

    @JvmField
    val refreshSubject: SignalSubject<Any> = SignalSubject.create()

    /**
     * The TypeToken carries the generic map type, which a plain class literal would lose to
     * erasure.
     */
    @JvmField
    val bpmCache: TypedStore.Entry<Map<String, Float>> =
        cacheProvider.cacheFor<Map<String, Float>>(
            "bpm_map",
            object : TypeToken<Map<String, Float>>() {}.type,
        )

    /**
     * Each read goes to the store, and a missing value becomes an empty map. It is tied to
     * refreshSubject, which the init chain signals after every save.
     */
    @JvmField
    val bpmMap: Observable<Map<String, Float>> =
        Observable
            .x { bpmCache.get().orEmpty() }
            .refreshWhen(refreshSubject)
            .P(computationScheduler)

    init {
        // Recalculates missing bpms whenever the known local music changes
        Observable
            .b(
                cachedMusicSubject.K(emptyList()),
                fetchedMusicSubject.K(emptyList()),
            ) { cached: List<LocalMusic>, fetched: List<LocalMusic> -> cached + fetched }
            .u { musics: List<LocalMusic> -> musics.isNotEmpty() }
            .y(
                TimeWindowOperator<List<LocalMusic>>(
                    2L,
                    TimeUnit.SECONDS,
                    computationScheduler,
                ),
            )
            .q()
            .Q { musics: List<LocalMusic> ->
                Observable.x {
                    // Starting from the stored map keeps earlier results. If the same mediaId
                    // appears in both lists, it is analysed once, because the second copy is then
                    // found by containsKey.
                    val bpms = bpmCache.get().orEmpty().toMutableMap()
                    for (music in musics) {
                        val uri = music.uri
                        if (uri == null || bpms.containsKey(music.mediaId)) {
                            continue
                        }
                        try {
                            bpms[music.mediaId] = analyzerProvider.get().calculateBpm(uri)
                        } catch (e: Exception) {
                            // A failed song is left out of the map, so it is tried again the next
                            // time a list arrives.
                            reportBpmError(e, music)
                        }
                    }
                    // Saving comes before the refresh signal, so a re-read of bpmMap already sees
                    // the new values.
                    bpmCache.put(bpms)
                    refreshSubject.onNext(Any())
                    bpms
                }
            }
            .L()
    }

    @JvmField
    val uiBpmMap: Observable<Map<String, Float>> = bpmMap.E(uiScheduler)

    companion object {
        @JvmStatic
        fun reportBpmError(
            e: Exception,
            music: LocalMusic,
        ) {
            // The message names the song by mediaId and uri.
            val message = "Cannot calculate bpm for music with id: ${music.mediaId} and url: ${music.uri}"
            val header = "TAG: LocalMusicBpmDao , message: $message , throwable message: "
            var causes = ""
            var depth = 0
            var cause: Throwable? = e
            // Collects the messages of at most three nested causes
            while (depth < 3 && cause != null) {
                causes = causes + ". " + StringUtil.nullToEmpty(cause.message)
                cause = cause.cause
                depth++
            }
            // The original exception is kept as the cause of the reported Throwable.
            val report = Throwable(header + causes + " throwable class: " + e.javaClass.name, e)
            // UnknownHostException is built into a report but never recorded.
            if (e !is UnknownHostException) {
                FirebaseCrashlytics.getInstance().recordException(report)
            }
        }
    }
}

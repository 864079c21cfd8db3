package app.home

import app.bpm.BpmLogger
import app.cache.CacheProvider
import app.text.NullSafeStrings
import app.lists.ListMergeFunctions
import app.ui.layout.LayoutUtils as ErrorReporter
import app.logging.LogConfig
import app.main.ModuleProviderFactory
import app.main.OwnerCallables
import com.qualarel.zumba.api.model.LocalMusic
import com.bumptech.glide.d_2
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
    cacheProvider: CacheProvider,
    val computationScheduler: Scheduler,
    uiScheduler: Scheduler,
    val analyzerProvider: ModuleProviderFactory,
    val logger: BpmLogger,
) {

    /**
     * These are PublishSubjects, so values sent before the init pipeline subscribes are lost.
     */
    val bpmRequestSubject: PublishSubject<List<String>> = PublishSubject.create()
    val localMusicSubject: PublishSubject<List<LocalMusic>> = PublishSubject.create()
    val errorSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The TypeToken keeps the generic Map<String, Float> type, which erasure would otherwise lose
     * when the cache deserializes.
     */
    val bpmCache =
        cacheProvider.openCache("bpm_map", object : TypeToken<Map<String, Float>>() {}.type)

    val bpmObservable =
        d_2.d0(Observable.fromCallable(OwnerCallables(this, 8)), errorSubject)
            .subscribeOn(computationScheduler)

    /**
     * Must stay after the subject declarations, because initializers run in textual order.
     * startWithItem lets combineLatest emit before both sources have produced. The 2-second
     * debounce coalesces bursts, and distinctUntilChanged skips identical merged inputs. switchMap
     * drops an in-flight calculation when new input arrives.
     */
    init {
        Observable.combineLatest(
            bpmRequestSubject.startWithItem(emptyList()),
            localMusicSubject.startWithItem(emptyList()),
            CallbackAdapter(ListMergeFunctions(4), 2)
        )
            .filter(CallbackAdapter(HomeFunctions(10), 3))
            .debounce(2L, TimeUnit.SECONDS, computationScheduler)
            .distinctUntilChanged()
            .switchMap(CallbackAdapter(OwnerFunctions(this, 2), 4) as Function<Any, ObservableSource<Any>>)
            .subscribe()
    }

    val bpmObservables =
        bpmObservable.observeOn(uiScheduler)

    companion object {

        // Builds the same message as the token failure path, with at most three cause messages.
        // UnknownHostException is not reported.
        @JvmStatic
        fun logBpmCalculationError(e: Exception, music: LocalMusic) {
            val prefix = "TAG: LocalMusicBpmDao , message: " +
                    "Cannot calculate bpm for music with id: " + music.mediaId + " and url: " + music.uri +
                    " , throwable message: "
            var message = ""
            var throwable: Throwable? = e
            for (i in 0 until 3) {
                if (throwable == null) break
                message = message + ". " + NullSafeStrings.orEmpty(throwable.message)
                throwable = throwable.cause
            }
            val exception = Throwable(prefix + message + " throwable class: " + e.javaClass.name, e)
            val loggingEnabled = LogConfig.enabled
            if (e !is UnknownHostException) {
                ErrorReporter.report(exception, "throwable", exception)
            }
            exception.message
        }
    }
}

/*
 * Passes a value to a target chosen by an integer type. The target is cast to the class that type
 * expects and its invoke is called. The AppRateConsumer extension reads the consumer's type and
 * b1. It returns the invoke result for types 16, 24 and 25 and null for any other type.
 * AppRateConsumerUncalledBranches keeps its own target and type and handles 5, 6 and 27. Every
 * other type goes to PlaylistSongDownloadBinder.
 */
package app.apprate
import app.provider.ForwardingFunction
import app.callbacks.IndexedCallback
import app.common.OffsetTarget
import app.download.FunctionWrapper
import app.player.FenmeLioHandler
import app.main.NavigationCallbacks
import app.dispatch5.ComponentBuilder
import app.main.SessionRefreshHandler
import app.home.ActionMapper
import app.pagination.HomeMapper
import app.home.PageKey
import app.home.PipelineFunction
import app.playlist2.PlaylistSongDownloadBinder
import app.repository.ApiBackedRepository
import app.sorting.SortKey
import app.main.AppStartupStreams
import app.inject.SwitchLambda
import app.transform.FacetTransform
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import factories.IndexedCallback as FactoriesIndexedCallback

// Cases of AppRateConsumer that no caller selects, moved verbatim.
private fun AppRateConsumer.uncalledCases28(o: Any?): Any? = when (type) {
            16 -> {
                (b1 as AnimatedFragment).invoke(o)
            }
            // Types 24 and 25 share one branch and the same OffsetTarget cast.
            24, 25 -> {
                (b1 as OffsetTarget).invoke(o)
            }
    else -> null
}

// More branches of AppRateConsumer that no caller builds (type built: 0, 1, 2, 7, 22, 23, 26), moved verbatim.
private class AppRateConsumerUncalledBranches(
    private val target: Any?,
    private val type: Int
) {
    /**
     * A target whose class does not match the type throws ClassCastException. Because the else
     * branch catches every unlisted type, such as 0 or 22, any of them must carry a
     * PlaylistSongDownloadBinder or the cast fails.
     */
    fun accept(o: Any) {
        val b1 = target
        when (type) {
            5 -> {
                (b1 as ForwardingFunction).invoke(o)
            }
            6 -> {
                (b1 as FenmeLioHandler).invoke(o)
            }
            27 -> {
                (b1 as DispatchFunction).invoke(o)
            }
            else -> {
                (b1 as PlaylistSongDownloadBinder).invoke(o)
            }
        }
    }
}

package app.inject

import app.dispatch5.ForceAppUpdateProvider
import app.dispatch5.forceUpdate
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.functions.BiFunction
import app.ui3.InAppUpdateHelper
import io.reactivex.rxjava3.core.Flowable
import app.rxext.RxExtensions
import android.app.Activity
import app.appupdate.UpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Function used by [ActivityComponent]: branch 0 requests the update info,
 * any other branch builds the force-update flow.
 */
public class ForceUpdateFunction(
    @JvmField public val component: ActivityComponent,
    @JvmField public val branch: Int
) : kotlin.jvm.functions.Function1<Unit, Any?> {

    override fun invoke(unit: Unit): Any? {
        val component = this.component
        return when (branch) {
            0 -> (component.inAppUpdateHelper as InAppUpdateHelper).requestUpdateInfo()

            else -> {
                val forceAppUpdateProvider = component.forceAppUpdateProvider as ForceAppUpdateProvider

                // Each call starts its own update-info request, so every force-update check asks
                // again and does not reuse an earlier answer.
                val trigger = (component.inAppUpdateHelper as InAppUpdateHelper).requestUpdateInfo().toFlowable()
                // A failed lookup (no Play Store) stands as no update info.
                val infoOrNone = trigger.map<Any> { it }.onErrorReturnItem(Unit)
                // The decision and the update info travel on together. A forced update runs as Play's immediate
                // update when Play offers one, else on the app's own update screen (updateResults).
                val combineFunction = BiFunction { decision: Any, info: Any ->
                    if (decision == true) {
                        if (info is AppUpdateInfo && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            (component.appUpdateManager as UpdateManager).startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, component.activity as Activity, 547)
                        } else {
                            (component.updateResultSubject as PublishSubject<Any>).onNext(Unit)
                        }
                    }
                    Pair(decision, info)
                }
                val bufferSize = Flowable.bufferSize()
                val forceUpdate = forceAppUpdateProvider.forceUpdate as Flowable<*>
                // This throws a NullPointerException with "source1 is null" before the combine is
                // built.
                java.util.Objects.requireNonNull(forceUpdate, "source1 is null")

                // combineLatest emits nothing until forceUpdate and this fresh update-info request
                // have each emitted once. After that, a new item from either one runs the combine
                // function again.
                val gated = Flowable.combineLatest(forceUpdate as Flowable<Any>, infoOrNone, combineFunction)

                RxExtensions.sampleWith(gated, component.updateInfoResults as ObservableMap<*, *>)
            }
        }
    }
}

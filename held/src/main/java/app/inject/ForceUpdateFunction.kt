package app.inject

import app.dispatch4.SharedFlowable
import app.dispatch5.ForceAppUpdateProvider
import app.dispatch5.forceUpdate
import Pi.MapObservable
import app.functions.IndexedFunction
import app.support2.Functions
import app.ui3.InAppUpdateHelper
import app.util.Flowable
import com.bumptech.glide.RxExtensions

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
                val combineFunction = IndexedFunction(component, 1)
                val bufferSize = Flowable.BUFFER_SIZE
                val forceUpdate = forceAppUpdateProvider.forceUpdate as SharedFlowable
                // This throws a NullPointerException with "source1 is null" before the combine is
                // built.
                Functions.requireNonNull(forceUpdate, "source1 is null")

                // combineLatest emits nothing until forceUpdate and this fresh update-info request
                // have each emitted once. After that, a new item from either one runs the combine
                // function again.
                val gated = Flowable.combineLatest(IndexedFunction(combineFunction, 20), forceUpdate, trigger)

                RxExtensions.sampleWith(gated, component.updateInfoResults as MapObservable)
            }
        }
    }
}

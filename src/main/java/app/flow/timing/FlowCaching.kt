package app.flow.timing

import Jj.F_2
import Mj.S0_2
import Mj.j_2
import Mj.v_2
import Mj.y_2
import Mj.z0_2
import Nj.r_2
import app.galvinix.SwitchingFlow
import app.flow2.MultiStepSuspendLambda
import kotlin.jvm.internal.Ref

fun j_2.refreshingFlow(
    refreshFlow: z0_2,
): r_2 {
    val onSubscribe = EmitUnitCollector(2, null)
    return v_2.v(
        S0_2(refreshFlow, onSubscribe),
        MultiStepSuspendLambda(null, this, 6),
    )
}

/**
 * Cache window of 300 milliseconds.
 */
fun j_2.cacheShared(): SwitchingFlow = cacheFor(300L)

fun j_2.cacheFor(cacheMillis: Long): SwitchingFlow {
    val ref = Ref.ObjectRef<Jj.u0_2>()
    val initialJob = F_2.c()
    initialJob.L(Unit)

    // ref holds initialJob before the flow is returned, so no trigger ever sees it unset.
    ref.element = initialJob

    // upstream and every trigger share this single ref.
    val upstream = y_2(this, PlayerViewModel(ref, null))

    return SwitchingFlow { trigger ->
        cacheRefresh(upstream, ref, trigger, cacheMillis)
    }
}

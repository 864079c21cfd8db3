package app.flow.timing

import Jj.F_2
import Mj.k_2
import Mj.y_2
import kotlin.jvm.internal.Ref

internal suspend fun cacheRefresh(
    source: y_2,
    cacheRef: Ref.ObjectRef<Jj.u0_2>,
    trigger: k_2,
    cacheMillis: Long,
) {
    // F_2.l supplies the C_2 receiver that refreshFetch needs.
    F_2.l { refreshFetch(source, cacheRef, trigger, cacheMillis) }
}

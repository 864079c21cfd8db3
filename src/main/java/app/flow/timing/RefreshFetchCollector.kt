package app.flow.timing

import Jj.C_2
import Mj.k_2
import Mj.y_2
import kotlin.jvm.internal.Ref

internal suspend fun C_2.refreshFetch(
    source: y_2,
    cacheRef: Ref.ObjectRef<Jj.u0_2>,
    loader: k_2,
    cacheMillis: Long,
) {
    // Passes this receiver as scope, with the shared cacheRef and cacheMillis, to each collection.
    source.e(ActiveJobLauncher(cacheRef, loader, this, cacheMillis))
}

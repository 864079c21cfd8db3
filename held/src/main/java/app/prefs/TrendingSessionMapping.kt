package app.prefs

import app.ui.lambda.l1_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * The trending session-store mapping, kept beside its only caller (TrendingMusicPresenter).
 */
object TrendingSessionMapping {
        @JvmStatic
        fun Ni.f_2.mapWithBuffer(): Pi.q_2 =
            ObservableMap(this, qualarel.com.zumbacommons.extensions.k_2(l1_2(8), 6))
}

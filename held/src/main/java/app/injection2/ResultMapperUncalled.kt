/*
 * Wraps any Single in a SingleMap whose mapper is built from the stored source.
 */
package app.injection2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class ResultMapper(val source: N7.h_2) {

    fun Single<*>.mapResult(): Qi.c_2 =
        SingleMap(
            this,
            O3.a0_2(Nh.b_2(source, 3), 9))
}

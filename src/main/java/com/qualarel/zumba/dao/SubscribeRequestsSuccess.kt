/*
 * No-op success handler, so emitted items are ignored.
 */
package com.qualarel.zumba.dao

import rx.functions.Action1

internal object SubscribeRequestsSuccess : Action1<Any> {

    override fun call(o: Any) {
        // do nothing
    }

}

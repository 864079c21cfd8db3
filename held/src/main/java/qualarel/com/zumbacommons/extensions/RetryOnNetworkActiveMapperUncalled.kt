/*
 * Returns the argument's c field cast to k6.d_2, throwing otherwise.
 */
package qualarel.com.zumbacommons.extensions

import Ak.i_2

object RetryOnNetworkActiveMapper : (i_2<k6.d_2>) -> k6.d_2 {
    override fun invoke(notification: i_2<k6.d_2>): k6.d_2 = notification.c as k6.d_2
}

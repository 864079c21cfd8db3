/*
 * Returns true only when the argument's a field equals h_2.OnNext.
 */
package qualarel.com.zumbacommons.extensions

import Ak.h_2
import Ak.i_2

object RetryOnNetworkActiveFilter : (i_2<k6.d_2>) -> Boolean {
    override fun invoke(notification: i_2<k6.d_2>): Boolean {
        return notification.a == h_2.OnNext
    }
}

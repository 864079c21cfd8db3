/*
 * Wraps a Context and keeps its TelephonyManager in a LazyValue; the telephonyManager getter casts
 * that stored value back to TelephonyManager on each read.
 */
package app.feed

import android.content.Context
import android.telephony.TelephonyManager
import util.lazy.LazyFactory
import util.lazy.LazyValue

class ContextHolder(val context: Context) {
    /**
     * The telephony service, looked up on first use.
     */
    val lazyInstance: LazyValue = LazyFactory.of { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

    val telephonyManager: TelephonyManager get() = lazyInstance.value as TelephonyManager
}

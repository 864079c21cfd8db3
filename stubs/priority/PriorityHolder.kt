// Stand-in (stubs/) for the push SDK's delivery setting, which can't be had here: it keeps the setting on the device.
package priority

import android.content.Context

/**
 * Stand-in for the push service's client state: the registration values and the delivery setting
 * last applied.
 */
class PriorityHolder private constructor() {
    lateinit var context: Context
    var applicationId: String? = null
    var userToken: String? = null
    var deviceId: String? = null

    @Volatile
    var userId: String? = null
        private set

    @Volatile
    var applied: PriorityItem? = null

    /** Enabled once the app is registered with the service. */
    fun isEnabled(): Boolean = applicationId != null && userToken != null

    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private val instance = PriorityHolder()

        @JvmStatic
        fun getInstance(): PriorityHolder = instance
    }
}

package app.version

import app.either.Success
import com.qualarel.zumba.api.model.AppVersionResponse

/**
 * Maps the app-version answer for the force-update check. Kind 1 (the only one the check
 * builds): the minimum version the server asks for, as a Success (a failed fetch becomes a
 * Left further on, in applyDefaults).
 */
class VersionMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = Success((response as AppVersionResponse).minimum)
}

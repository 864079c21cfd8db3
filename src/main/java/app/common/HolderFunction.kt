package app.common

import app.core2.ComponentHolder
import app.dispatch5.DispatchHolder
import app.either.Success
import app.rx.flow.VersionProvider
import com.qualarel.zumba.BuildConfig
import com.qualarel.zumba.utils.VersionUtils

/**
 * Functions over a [DispatchHolder]. Kind 5 (the force-update provider's decision): a fetched
 * minimum version (Success) is stored, a failed fetch falls back to the stored one; answers true
 * when this build's version is below that minimum (the update is forced), false without one.
 */
class HolderFunction(@JvmField val holder: DispatchHolder, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val preferences = ((holder.value as VersionProvider).repository as ComponentHolder).versionPreferences
        val minimum = if (result is Success<*>) {
            (result.value as String?).also { preferences.minimumAppVersion = it }
        } else {
            preferences.minimumAppVersion
        }
        if (minimum.isNullOrEmpty()) return false
        return VersionUtils.isCurrentVersionLowerThanMinimum(
            VersionUtils.extractVersionDigits(BuildConfig.VERSION_NAME),
            VersionUtils.extractVersionDigits(minimum)
        )
    }
}

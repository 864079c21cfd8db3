package functions

import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.ChromeTab
import rx.functions.Action1

/**
 * The volume-video screen's stream consumers (video.VolumeVideoFragment): kind 14 opens the account
 * page for a "ZIN now" tap (as the legacy video lists do), every other kind hands the value to the
 * [target] function (12, 13, 15: VideoNavigationCallback).
 */
class FunctionAdapter(private val target: Any, private val kind: Int) : Action1<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?) {
        when (kind) {
            14 -> {
                val fragment = target as Fragment
                ChromeTab.openChromeTabOrWebview(
                    fragment.activity,
                    "https://www.dance-app.example/en-US/profile",
                    fragment.getString(R.string.webview_account)
                )
            }
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }
}

package app.navigation

import android.app.Activity
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.ChromeTab
import javax.inject.Inject

/** Opens screens outside the navigation stack. */
class Navigator @Inject constructor() {

    /** The membership page (as the Facebook sign-in error dialog opens it); it only shows the page and grants nothing. */
    fun openSubscription(activity: Activity) {
        ChromeTab.openChromeTabOrWebview(activity, activity.getString(R.string.membership_url), activity.getString(R.string.webview_account))
    }
}

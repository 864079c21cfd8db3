// Stand-in for the Sprig (UserLeap) survey SDK (com.userleap:userleap-android-sdk), which no registry here serves.
// There is no survey service here: no survey is ever ready, so presenting one shows nothing.
package com.userleap

import android.util.Log
import androidx.fragment.app.FragmentActivity

object Sprig {
    fun presentSurvey(activity: FragmentActivity) {
        Log.d("Sprig", "no survey to present in ${activity.javaClass.simpleName}")
    }
}

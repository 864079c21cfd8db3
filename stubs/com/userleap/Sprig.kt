// Stand-in for the Sprig (UserLeap) survey SDK (com.userleap:userleap-android-sdk), which no registry here serves.
// There is no survey service here: no survey is ever ready, so presenting one shows nothing.
package com.userleap

import android.util.Log
import androidx.fragment.app.FragmentActivity

object Sprig {
    fun presentSurvey(activity: FragmentActivity) {
        Log.d("Sprig", "no survey to present in ${activity.javaClass.simpleName}")
    }

    fun track(eventName: String) {
        Log.d("Sprig", "event $eventName: no survey service to evaluate it")
    }

    fun setUserIdentifier(identifier: String) {
        Log.d("Sprig", "user identifier set")
    }

    fun setEmailAddress(email: String) {
        Log.d("Sprig", "email address set")
    }

    fun setVisitorAttributes(attributes: Map<String, String>) {
        Log.d("Sprig", "${attributes.size} visitor attributes set")
    }

    fun logout() {
        Log.d("Sprig", "visitor logged out")
    }
}

/*
 * Takes an optional saved Bundle, gets navController from the context and, when the Bundle is
 * present, copies its navigator state, back-stack array, destination-to-entry id map and per-state
 * back stacks into navController.b, then sets the deep-link-handled flag. The when on the constant
 * 0 always takes its else branch. The same navController is returned whether or not anything was
 * restored.
 */
package common
import S3.l
import android.content.Context
import android.os.Bundle
import com.meldetor.shared.api.model.LogoutReason
import login.LoginIntents
import app.network2.g_2
import app.search4.j_2
import app.search4.n_2

// The branch of NavigationAction for kinds no file creates, moved verbatim.
private class NavigationActionUncalledMembers(val context: Context) {
    fun invoke(arg: Any?): Any? {
        return when (0) {
            else -> {
                // Restores a navigation controller from its saved state
                val savedState = arg as Bundle?
                val navController = g_2.F(context)
                // Set before any value is read so that Parcelable entries in the Bundle unmarshal
                // with navController.a's class loader instead of the default one.
                savedState?.classLoader = navController.a.classLoader
                val provider = navController.b
                if (savedState != null) {
                    // An absent key stores null, which overwrites any earlier value in d; the same
                    // holds for e below.
                    provider.d = if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        j_2.V(savedState, "android-support-nav:controller:navigatorState")
                    } else {
                        null
                    }
                    provider.e = if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        j_2.W(savedState, "android-support-nav:controller:backStack").toTypedArray()
                    } else {
                        null
                    }
                    val backStackMap = provider.m
                    // Cleared so that back stacks from an earlier restore do not survive; only ids
                    // found in this Bundle are added again.
                    backStackMap.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            val destinationIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds") ?: n_2.A("android-support-nav:controller:backStackDestIds")
                            val entryIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds") ?: n_2.A("android-support-nav:controller:backStackIds")
                            var index = 0
                            // Pairs the two arrays by position: destination ids [3, 7] with entry
                            // ids ["a", ""] give l[3] = "a" and l[7] = null. An entry list shorter
                            // than the id array throws IndexOutOfBoundsException.
                            for (destinationId in destinationIds) {
                                provider.l[destinationId] = if (entryIds[index] != "") entryIds[index] else null
                                index++
                            }
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates") ?: n_2.A("android-support-nav:controller:backStackStates")
                        for (stateId in stateIds) {
                            if (j_2.B(savedState, "android-support-nav:controller:backStackStates:$stateId")) {
                                val navigatorState = j_2.W(savedState, "android-support-nav:controller:backStackStates:$stateId")
                                val restoredStack = ArrayDeque<l>(navigatorState.size)
                                for (stateBundle in navigatorState) {
                                    restoredStack.addLast(l(stateBundle))
                                }
                                backStackMap[stateId] = restoredStack
                            }
                        }
                    }
                }
                if (savedState != null) {
                    val hasDeepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Reading with the defaults false and true tells an absent key apart. An
                    // absent key gives false and then true, so finalValue is null and e becomes
                    // false. A stored true or false passes through unchanged.
                    val finalValue = if (hasDeepLinkHandled || !savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) hasDeepLinkHandled else null
                    navController.e = finalValue ?: false
                }
                navController
            }
        }
    }
}

/*
 * Passes a value to the object held in target, with kind choosing the callback type. Each branch
 * casts target to that type and invokes it with the value. Kind 20 ignores the value and opens a
 * search screen instead.
 */
package app.playlist3

import app.inject.SwitchLambda
import app.navigation.SearchScope3
import app.provider.ForwardingFunction

// Kinds of TaggedConsumer that no caller selects (its one caller, PlaylistDetailsViewModel, uses
// 21 to 28), moved verbatim.
private fun TaggedConsumer.uncalledKinds(value: Any?) {
        // A kind outside 0 to 20 does nothing. A target whose type does not match its kind throws
        // ClassCastException at the cast.
        when(kind) {
            0 -> (target as CallbackDialog).invoke(value)
            1 -> (target as CallbackDialog).invoke(value)
            2 -> (target as CallbackDialog).invoke(value)
            3 -> (target as JavascriptSource).invoke(value)
            4 -> (target as CallbackDialog).invoke(value)
            5 -> (target as ForwardingFunction).invoke(value)
            6 -> (target as ForwardingFunction).invoke(value)
            7 -> (target as ForwardingFunction).invoke(value)
            8 -> (target as ForwardingFunction).invoke(value)
            9 -> (target as ForwardingFunction).invoke(value)
            10 -> (target as ForwardingFunction).invoke(value)
            11 -> (target as JavascriptSource).invoke(value)
            12 -> (target as JavascriptSource).invoke(value)
            13 -> (target as JavascriptSource).invoke(value)
            14 -> (target as JavascriptSource).invoke(value)
            15 -> (target as JavascriptSource).invoke(value)
            16 -> (target as CallbackDialog).invoke(value)
            17 -> (target as CallbackDialog).invoke(value)
            18 -> (target as JavascriptSource).invoke(value)
            19 -> (target as SwitchLambda).invoke(value)
            // The value is not used here. The fragment's navController receives a new SearchScope3
            // built with 6.
            20 -> (target as PlaylistDetailsFragment).navController.addFragment(SearchScope3(6))
        }
}

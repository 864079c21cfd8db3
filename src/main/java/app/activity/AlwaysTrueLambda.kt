/*
 * Holds one shared predicate that ignores the Resources it receives and always returns true.
 */
package app.activity

import android.content.res.Resources

object AlwaysTrueLambda {
    val alwaysTrue: (Resources) -> Boolean = { _ -> true }
}

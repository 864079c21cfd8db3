/*
 * Turns an untyped argument into a result picked by the variant number. Each branch first casts p1
 * to the type it expects. It then returns a part of p1, a flag (negated or unchanged), a wrapped
 * value or a fixed integer, or it hands p1 to a helper and returns Unit. Variants with no branch,
 * such as 11, 12, 18, 19 and 22, return null. Input of the wrong type makes the cast throw, so
 * each variant needs its matching input.
 */
package app.dispatch8

import app.pose2.PoseBuilder
import errors.ErrorWrapper
import errors.KnownError
import app.events.ResultEvent
import login2.LoginError
import login2.LoginResult

// Cases of MultiFunction that no caller selects, moved verbatim.
private fun MultiFunction.uncalledCases(p1: Any?): Any? = when (variant) {
        0 -> {
            p1 as Pair<*, *>
            p1.second as Boolean
        }
        1 -> {
            p1 as Pair<*, *>
            p1.first
        }
        2 -> {
            p1 as Pair<*, *>
            // Unlike variant 3, a null second element here makes the cast throw.
            p1.second as c5.f_2<*>
        }
        3 -> {
            p1 as Pair<*, *>
            p1.second as c5.f_2<*>?
        }
        4 -> {
            // Variants 4 and 28 call vi.b_2.c with different integer arguments. Variants 5 and 9
            // make the same vi.b_2.b call.
            vi.b_2.c(p1 as vi.b_2, 109)
            Unit
        }
        5 -> {
            p1 as vi.b_2
            vi.b_2.b(p1)
            Unit
        }
        6 -> {
            p1 as vi.c_2
            // Variants 6, 7, 8 and 27 differ only in the MultiFunction they pass along. Its
            // variant is 5, 4, 9 or 28, and each of those is itself a branch of this when.
            d7.b_2.b(p1, MultiFunction(5))
            Unit
        }
        7 -> {
            p1 as vi.c_2
            d7.b_2.b(p1, MultiFunction(4))
            Unit
        }
        8 -> {
            p1 as vi.c_2
            d7.b_2.b(p1, MultiFunction(9))
            Unit
        }
        9 -> {
            (p1 as vi.b_2)
            vi.b_2.b(p1)
            Unit
        }
        10 -> {
            (p1 as CharSequence).length > 0
        }
        // Flattens every fingerprint of every complete target app into caller entries.
        13 -> !(p1 as Boolean)
        // Variants 13 and 16 both invert a Boolean, and variant 17 returns it unchanged.
        14 -> LoginError(p1 as ErrorWrapper)
        15 -> p1 as LoginResult
        16 -> !(p1 as Boolean)
        17 -> p1 as Boolean
        20 -> {
            p1 as c5.c_2<*, *>
            // The inner when has no else yet yields a value, so the compiler treats c5.b_2 and
            // c5.a_2 as the only subtypes of c5.c_2. A c5.b_2 always gives false.
            when (p1) {
                is c5.b_2 -> false
                is c5.a_2 -> p1.a is KnownError
            }
        }
        21 -> {
            p1 as Pair<*, *>
            p1.second as Boolean
        }
        // True only for a ResultEvent whose code equals 445.
        23 -> {
            (p1 as ResultEvent).code == 445
        }
        24 -> {
            // Variants 24 to 26 only require a PoseBuilder, then return fixed integers; variant 26
            // wraps its integer in a one-element list.
            p1 as PoseBuilder
            2131362751
        }
        25 -> {
            p1 as PoseBuilder
            2131623937
        }
        26 -> {
            p1 as PoseBuilder
            listOf(2131362522)
        }
        27 -> {
            d7.b_2.b(p1 as vi.c_2, MultiFunction(28))
            Unit
        }
        28 -> {
            vi.b_2.c(p1 as vi.b_2, 125)
            Unit
        }
    else -> null
}

/*
 * For kind 0, maps a token option to a Single: an empty NoDeviceOption yields a Single of Left
 * carrying UserNotLoggedInError, while a present BreakTimeValue yields fallback. Kind 1 takes a
 * Boolean and any other kind a Unit, both returning fallback unchanged.
 */
package app.home

import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.Left
import app.either.NoDeviceOption
import com.qualarel.zumba.dao.UserNotLoggedInError
import io.reactivex.rxjava3.core.Single

/** Passes on [fallback] unless the token option is empty. */
class TokenSingleMapper(
    val fallback: Single<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> when (p1 as BreakTimeOption<*>) {
            is NoDeviceOption -> Single.just(Left(UserNotLoggedInError()))
            is BreakTimeValue<*> -> fallback
        }
        1 -> {
            p1 as Boolean
            fallback
        }
        else -> {
            p1 as Unit
            fallback
        }
    }
}

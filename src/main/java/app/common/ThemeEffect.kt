package app.common

import rx.Observable

/**
 * The no-session branch of the mini player's session folds, chosen by [kind]: the stream kinds
 * (24, 26, 27, 28) emit nothing and complete, so the mini player shows no title, state, cast
 * state or progress; the click kind (23) does nothing.
 */
class ThemeEffect(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        24, 26, 27, 28 -> Observable.empty<Any?>()
        else -> Unit
    }
}

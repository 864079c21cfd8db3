/*
 * Reduces either case to one R: fnL gets Left's Throwable, fnR gets Right's b.
 */
package app.pose

sealed class Either {
    fun <R> fold(fnL: (Throwable?) -> R, fnR: (Any?) -> R) = when(this) {
        is Left -> fnL(a)
        is Right -> fnR(b)
    }
}

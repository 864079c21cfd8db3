/*
 * Null-tolerant emptiness checks plus list helpers that return a new list instead of mutating the
 * receiver. The one exception is replaceFirst, which hands back the receiver itself when nothing
 * matches.
 */
package qualarel.com.zumbacommons.extensions

fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun <T> Collection<T>?.notNullAndNotEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * A null receiver gives false, since the safe call passes null into notNullAndNotEmpty.
 */
inline fun <reified T> Collection<*>?.hasElementWithInstance(): Boolean {
    return this?.filterIsInstance<T>().notNullAndNotEmpty()
}

/**
 * Throws IndexOutOfBoundsException when position is outside 0 until size, e.g. position 3 on a
 * three-item list.
 */
fun <T> List<T>.replace(newItem: T, position: Int): List<T> {
    val mutableList = this.toMutableList()
    mutableList[position] = newItem
    return mutableList.toList()
}

fun <T> Iterable<T>.plusIfNotNull(element: T?): List<T> = element?.let { plus(element) } ?: toList()

fun <T> Iterable<T>.minusIfNotNull(element: T?): List<T> =
        element?.let { minus(element) } ?: toList()

fun <T> Iterable<T>.plusIf(element: T, predicate: () -> Boolean): List<T> =
        if (predicate.invoke()) plus(element) else toList()

fun <T> Iterable<T>.plusAllIf(elements: Iterable<T>, predicate: () -> Boolean): List<T> =
        if (predicate.invoke()) plus(elements) else toList()

fun <T> List<T>.replaceFirst(
    newItem: T,
    predicate: (T) -> Boolean
): List<T> {
    // Only the first match is replaced, because the return inside the inline forEachIndexed exits
    // replaceFirst itself.
    forEachIndexed { index, item ->
        if (predicate.invoke(item)) {
            return replace(newItem, index)
        }
    }
    return this
}

 fun <T> Iterable<T>.firstOrDefault(default: T, predicate: (T) -> Boolean): T {
    // A matching element that is null counts as no match and yields default.
    return this.firstOrNull(predicate) ?: default
}

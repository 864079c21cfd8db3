/*
 * Mixed app helpers: logging wrappers that turn a null message into an empty string for LogHelper,
 * delayed execution, null and exception guards, cyclic enum stepping, BothParams destructuring,
 * API values for sort options, and conditional list building.
 */
package com.qualarel.zumba.extensions

import android.os.Handler
import com.qualarel.rx.functions.BothParams
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.view.filter.FilterSortBy
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

fun Any.log(tag: String = "lol", message: String?) {
    LogHelper.logIfDebug(tag, message.orEmpty())
}

fun Any.logThrowable(tag: String = "default", message: String?, exception: Throwable?) {
    LogHelper.logThrowable(tag, message.orEmpty(), exception)
}

fun Any.logThrowableAndCrashlytics(tag: String, msg: String?, throwable: Throwable?) {
    LogHelper.logThrowableAndCrashlytics(tag, msg.orEmpty(), throwable)
}

fun <T: BaseAdapterItem> BaseRxViewHolder<T>.getString(resId: Int): String = resources.getString(resId)


/**
 * Handler() binds to the calling thread's Looper, so block runs on that thread after delayMs.
 */
fun runDelayed(delayMs: Long, block: () -> Unit): Handler = Handler().apply {
    postDelayed({ block() }, delayMs)
}

inline fun<T> T.ifNonNull(block: (T) -> Unit) {
    this?.let(block)
}

inline fun tryIgnoreCatch(block: () -> Unit) {
    // Only Exception is caught; an Error still propagates.
    try { block() } catch (e: Exception) { }
}

/**
 * Wraps around: with three constants, ordinal 2 gives (2+1)%3 = 0, the first.
 */
@Suppress("USELESS_CAST")
inline fun <reified T : Enum<T>> T.nextEnumValue(): T =
        enumValues<T>()[(ordinal + 1) % enumValues<T>().size] as T

inline operator fun <T, R> BothParams<T, R>.component1() = param1()
inline operator fun <T, R> BothParams<T, R>.component2() = param2()

fun FilterSortBy.toApiString() = when (this) {
    FilterSortBy.RECENTLY_ADDED -> "release_date"
    FilterSortBy.NAME_A_Z -> "name"
    FilterSortBy.BPM -> "bpm"
}

/**
 * Both branches return a new List, with element appended at the end.
 */
inline fun <T> Iterable<T>.addIf(element: T, predicate: () -> Boolean) = if (predicate.invoke()) {
    plus(element)
} else {
    toList()
}

inline fun <T> Iterable<T>.addFirstIf(element: T, predicate: () -> Boolean) = if (predicate.invoke()) {
    listOf(element) + this
} else {
    toList()
}

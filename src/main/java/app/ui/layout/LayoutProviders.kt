package app.ui.layout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Collections
import java.util.HashSet

/** Static access to the small shared helpers of this package. */
object LayoutUtils {

    /** Records [recorded] in Crashlytics as a non-fatal exception; the app keeps running. */
    @JvmStatic
    fun reportException(error: Throwable, name: String, recorded: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(recorded)
    }

    @JvmStatic
    fun report(error: Throwable, name: String, recorded: Throwable) = reportException(error, name, recorded)

    /** Single calls lock on the set itself; iterating still needs a synchronized block on it. */
    @JvmStatic
    fun newSynchronizedSet(): MutableSet<Any?> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun concat(first: String, second: String, third: String): String =
        StringBuilder(first).append(second).append(third).toString()

    @JvmStatic
    fun concat3(first: String, second: String, third: String): String = concat(first, second, third)

    /** A new PublishSubject; [name] is the expression name of the null check it stood for. */
    @JvmStatic
    fun <T : Any> createSubject(name: String): PublishSubject<T> = PublishSubject.create()

    @JvmStatic
    fun <T : Any> newCheckedInstance(name: String): PublishSubject<T> = createSubject(name)

    /** Appends to the caller's [builder] and returns all it holds. */
    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }
}

package qualarel.com.zumbacommons.rx

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * A variable whose current value can be read directly and observed as a stream. Subscribers get
 * the current value first (when one was set), then every later value.
 */
class RxVar<T>(initialValue: T? = null) {

    private val subject: BehaviorSubject<T?> =
        if (initialValue != null) BehaviorSubject.create(initialValue) else BehaviorSubject.create()

    @Volatile
    private var value: T? = initialValue

    fun get(): T? = value

    fun set(newValue: T?) {
        value = newValue
        subject.onNext(newValue)
    }

    fun isNotNull(): Boolean = value != null

    /**
     * The current value; throws IllegalStateException when it is null.
     */
    val nonNull: T
        get() = checkNotNull(value) { "RxVar value is null" }

    /**
     * Every value, null included.
     */
    @Suppress("UNCHECKED_CAST")
    val observable: Observable<T>
        get() = subject as Observable<T>

    /**
     * Only the non-null values.
     */
    val observableIgnoreNull: Observable<T>
        get() = subject.filter { it != null }.map { it!! }

    override fun toString(): String = "RxVar(variable=$value)"
}

package util.lazy

/** A value computed on first read from [initializer] (synchronized, as Kotlin's lazy). */
fun <T> lazyFrom(initializer: () -> T): Lazy<T> = lazy(initializer)

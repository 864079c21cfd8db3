package app.either

/**
 * The result of work that can fail: a [Left] holding the failure or a [Success] holding the value.
 */
sealed class Either<out L, out R>

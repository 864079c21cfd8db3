/*
 * Holds a single value as a SyncResult whose second type argument is Nothing.
 */
package app.sync2

data class Left<T>(val value: T) : SyncResult<T, Nothing>()

package app.store3

/**
 * A failed store result. [SourcedError] carries the thrown error and where it came from.
 */
sealed class StoreError : FetchResult()

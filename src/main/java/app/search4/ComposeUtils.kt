package app.search4

/**
 * Where a store result came from. [app.store3.NamedFetcher] names the fetcher that produced it.
 */
abstract class ComposeUtils

package app.mappers

/** A one-argument mapping held by the adapters that forward library callbacks to it. */
typealias ItemMapper = (Any?) -> Any

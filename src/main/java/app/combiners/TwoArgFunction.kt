package app.combiners

/** A two-argument callback held by the adapters that forward library callbacks to it. */
typealias TwoArgFunction = (Any?, Any?) -> Any

package app.common

/** Holds one string read from resources when the graph builds it (CoreServiceProvider kind 14: the URL block list). */
class StringProvider(@JvmField val value: String)

package app.search

/** True when this text contains every one of [queries] (an empty part matches anything). */
fun String.matchesAllQueries(queries: List<String>): Boolean = queries.all { contains(it) }

package app.search2

import kotlin.time.Duration

/**
 * Builds a [CloseToLimitData] from the rate-limit window as a Duration; the data keeps it in
 * milliseconds.
 */
fun CloseToLimitData(maxRequestsAllowed: Int, durationMinuteMillis: Duration): CloseToLimitData =
    CloseToLimitData(maxRequestsAllowed, durationMinuteMillis.inWholeMilliseconds)

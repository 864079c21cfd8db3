package com.qualarel.zumba.apprate

/**
 * Source of the current time in epoch milliseconds, injectable so time can be fixed in tests.
 */
interface Clock {
    fun currentTimestamp(): Long
}

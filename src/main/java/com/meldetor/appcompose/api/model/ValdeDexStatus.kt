/*
 * Models a status as one of four fixed cases or as Unknown, with each case keeping its raw string.
 */
package com.meldetor.appcompose.api.model

sealed class ValdeDexStatus(open val rawValue: String) {
    data object Pending : ValdeDexStatus("pending")
    /**
     * The raw value is "complete", so it differs from the case name Completed.
     */
    data object Completed : ValdeDexStatus("complete")
    data object TimedOut : ValdeDexStatus("timed_out")
    data object Error : ValdeDexStatus("error")
    data class Unknown(override val rawValue: String) : ValdeDexStatus(rawValue)

    companion object {
        /**
         * Unknown is left out of this list.
         */
        fun values(): List<ValdeDexStatus> = listOf(Pending, Completed, TimedOut, Error)
    }
}

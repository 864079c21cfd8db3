/*
 * Names two video kinds; oppositeVideoType maps each to the other.
 */
package com.meldetor.shared.api.model

enum class ToggleVideoType {
    ONE_ON_ONE, LIVE_CLASS;

    fun oppositeVideoType(): ToggleVideoType =
        when (this) {
            ONE_ON_ONE -> LIVE_CLASS
            LIVE_CLASS -> ONE_ON_ONE
        }
}

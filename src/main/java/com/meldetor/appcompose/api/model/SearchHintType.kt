/*
 * Models hint types as two fixed objects plus Unknown, which keeps any other raw string.
 */
package com.meldetor.appcompose.api.model

sealed class SearchHintType(open val rawValue: String) {
    data object Music : SearchHintType("music") {
        /**
         * toString gives a display label rather than the rawValue.
         */
        override fun toString(): String {
            return "Music"
        }
    }
    data object Video : SearchHintType("video") {
        override fun toString(): String {
            return "Video"
        }
    }
    data class Unknown(override val rawValue: String) : SearchHintType(rawValue)

    companion object {
        /**
         * Lists only Music and Video, never Unknown values.
         */
        fun values(): List<SearchHintType> = listOf(Music, Video)
    }
}

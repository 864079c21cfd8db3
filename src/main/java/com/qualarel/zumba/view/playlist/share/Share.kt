package com.qualarel.zumba.view.playlist.share

/**
 * Route a playlist is shared through; analytics report it by [toString].
 */
enum class Share(private val label: String) {
    EMAIL("email"),
    MESSAGE("text_message"),
    GOOGLE("google"),
    OTHER("other");

    override fun toString(): String = label
}

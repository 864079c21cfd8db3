/*
 * Holds the store's logger and an effects buffer size, ten unless given.
 */
package app.sync

import media.CodecProfileHolder

data class Settings(
    val logger: CodecProfileHolder,
    val effectsBufferSize: Int = 10,
)

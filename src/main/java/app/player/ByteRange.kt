package app.player

/**
 * The byte range a media request asks for: [start] to [end] (inclusive) of a file of [fileSize]
 * bytes, [contentLength] bytes in all, as parsed from the raw Range header [rawHeader].
 */
data class ByteRange(
    val start: Long,
    val end: Long,
    val fileSize: Long,
    val contentLength: Long,
    val rawHeader: String?,
)

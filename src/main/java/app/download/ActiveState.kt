package app.download

/**
 * Active state of a running download; [progress] is the share copied so far, from 0 to 1.
 */
class ActiveState(val progress: Float) : DownloadState(true) {
    override fun equals(other: Any?): Boolean = this === other || other is ActiveState && progress == other.progress
    override fun hashCode(): Int = progress.hashCode()
    override fun toString(): String = "Active($progress)"
}

package app.scoring

/** The challenge video [itemId] could not be downloaded; [throwable] is the cause when known. */
data class VideoDownloadError(override val itemId: String, val throwable: Throwable?) : DownloadItem()

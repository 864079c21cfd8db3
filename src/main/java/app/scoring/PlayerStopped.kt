package app.scoring

/** The player of the challenge video [itemId] stopped before the end: the challenge is cancelled. */
data class PlayerStopped(override val itemId: String) : DownloadItem()

package app.pose

import offline.DownloadRecord

/**
 * Wraps a present DownloadRecord; value is never null.
 */
data class Some(val value: DownloadRecord) : Option()

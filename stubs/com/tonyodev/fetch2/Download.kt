// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// The state of one enqueued request: status, bytes written so far and total bytes.
package com.tonyodev.fetch2

interface Download {
    val request: Request
    val id: Int
    val url: String
    val file: String
    val tag: String?
    val group: Int
    val identifier: Long
    val status: Status
    val downloaded: Long
    val total: Long
    val error: Error?

    /** Whole percent written, 0 while the total is unknown. */
    val progress: Int
}

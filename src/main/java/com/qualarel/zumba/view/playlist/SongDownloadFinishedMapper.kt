/*
 * Wraps the emitted string, unchanged, in an Add.
 */
package com.qualarel.zumba.view.playlist

import rx.functions.Func1

internal object SongDownloadFinishedMapper : Func1<String, CheckQueue.Add> {
    override fun call(s: String): CheckQueue.Add = CheckQueue.Add(s)
}

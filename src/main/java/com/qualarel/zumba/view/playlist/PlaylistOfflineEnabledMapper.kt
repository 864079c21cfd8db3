/*
 * Turns an offline-enabled playlist id into an Add of its decimal text.
 */
package com.qualarel.zumba.view.playlist

import rx.functions.Func1

internal object PlaylistOfflineEnabledMapper : Func1<Long, CheckQueue.Add> {
    override fun call(l: Long): CheckQueue.Add = CheckQueue.Add(l.toString())
}

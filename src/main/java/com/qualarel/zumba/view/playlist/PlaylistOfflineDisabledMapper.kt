/*
 * Turns a playlist id whose offline mode was turned off into a Remove of its decimal text.
 */
package com.qualarel.zumba.view.playlist

import rx.functions.Func1

internal object PlaylistOfflineDisabledMapper : Func1<Long, CheckQueue.Remove> {
    override fun call(l: Long): CheckQueue.Remove = CheckQueue.Remove(l.toString())
}

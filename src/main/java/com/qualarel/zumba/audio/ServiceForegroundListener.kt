/*
 * Callbacks that let a service enter or leave the foreground with a notification.
 */
package com.qualarel.zumba.audio

import android.app.Notification

interface ServiceForegroundListener {
    fun startForeground(id: Int, notification: Notification)

    fun stopForeground(removeNotification: Boolean)
}

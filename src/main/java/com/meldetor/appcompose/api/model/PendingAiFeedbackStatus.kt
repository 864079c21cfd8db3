/*
 * Groups a waiting flag, a ConnectionType and a playlist-opened count.
 */
package com.meldetor.appcompose.api.model

import app.feedback.ConnectionType

data class PendingAiFeedbackStatus(
    val isWaitingForFeedback: Boolean,
    val type: ConnectionType,
    val playlistOpenedCount: Int
)

/*
 * Wraps a single non-null feedback message string for sending.
 */
package com.qualarel.zumba.api.model

data class FeedbackMessage(val message: String)

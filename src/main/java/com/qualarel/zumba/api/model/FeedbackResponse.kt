/*
 * Holds a single integer id for a feedback response.
 */
package com.qualarel.zumba.api.model

data class FeedbackResponse(val id: Int)

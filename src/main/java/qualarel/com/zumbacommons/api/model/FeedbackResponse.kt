/*
 * Holds the integer id carried by a feedback response.
 */
package qualarel.com.zumbacommons.api.model

data class FeedbackResponse(val id: Int)

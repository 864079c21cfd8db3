/*
 * Wraps one non-null feedback message string.
 */
package qualarel.com.zumbacommons.api.model

data class FeedbackMessage(val message: String)

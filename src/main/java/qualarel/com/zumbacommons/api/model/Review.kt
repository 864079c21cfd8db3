/*
 * Immutable value pairing a feedback-given flag with a minimum day count.
 */
package qualarel.com.zumbacommons.api.model

data class Review(val hasGivenFeedback: Boolean, val minimumDaysBeforeFeedback: Int)

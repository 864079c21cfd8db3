package rating.cache

import app.either.BreakTimeOption
import app.either.BreakTimeValue

/**
 * The user's own rating of a song or video; null when the user has not rated it.
 */
data class UserRating(val rating: Int?)

/** The stored rating, or null when nothing is stored for the item. */
fun BreakTimeOption<UserRating>.userRating(): UserRating? = (this as? BreakTimeValue<UserRating>)?.value

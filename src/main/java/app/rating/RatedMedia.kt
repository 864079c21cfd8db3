/*
 * Holds a media item's id, name, categories and nullable global and user ratings.
 */
package app.rating

import com.meldetor.shared.api.model.Category

data class RatedMedia(
        val id: String,
        val globalRating: Float?,
        val userRating: Float?,
        val categories: List<Category>,
        val mediaName: String
)

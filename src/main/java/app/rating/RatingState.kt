package app.rating

/** Whether a media's rating prompt still asks for a rating (Active) or the user has rated it (Inactive). */
enum class RatingState { Active, Inactive }

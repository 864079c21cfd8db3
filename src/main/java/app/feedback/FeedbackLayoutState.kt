package app.feedback

/** Which part of the AI feedback card is shown. */
enum class FeedbackLayoutState { DEFAULT, LIKED, DISLIKED, FEEDBACK_TEXT, APPRECIATION }

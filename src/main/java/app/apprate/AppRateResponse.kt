/*
 * Pairs the user's liked-or-not answer with the server's feedback response.
 */
package app.apprate

import com.qualarel.zumba.api.model.FeedbackResponse

data class AppRateResponse(
    val isAppLiked: Boolean,
    val feedbackResponse: FeedbackResponse
)

package app.search3

import app.filters.Bpm
import app.sync.SearchAction

/**
 * Actions of the AI-recommended songs context on the search screen.
 */
sealed interface AiContextAction : SearchAction {

    /** The customize sheet's choices were applied. */
    data object AiCustomizeApplied : AiContextAction

    /** An AI-recommended songs entry was clicked. */
    data object AiRecommendedSongsClicked : AiContextAction

    /** The bpm chip was clicked (opens the bpm sheet). */
    data object BpmClicked : AiContextAction

    /** A bpm was chosen in the sheet. */
    data class BpmSelected(val bpm: Bpm) : AiContextAction

    /** The bpm sheet was dismissed. */
    data object BpmSheetOnDismiss : AiContextAction

    /** The error of an "if you like" follow was handled. */
    data object IfYouLikeFollowErrorHandled : AiContextAction

    /** The artist page of an "if you like" entry was opened. */
    data object IfYouLikeOpenArtistPage : AiContextAction
}

/*
 * Maps the Screen carried by a ScreenName event to a fixed English label and returns it as a
 * String. The when is an expression with no else branch. Adding a new Screen value therefore fails
 * to compile until a label is added here. Labels are not derived from the constant names, and
 * their casing and wording vary. Check the exact text here before matching on a returned string.
 */
package com.qualarel.zumba.analytics.google

import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenDescriptionAdapter
import com.qualarel.zumba.analytics.ScreenName

class GoogleScreenDescriptionAdapter : ScreenDescriptionAdapter {

    override fun onEvent(event: ScreenName): String {
        // Each case returns a literal, so two screens could be given the same label without any
        // error.
        return when (event.screen) {
            Screen.HOME -> "Home"
            Screen.PLAYLIST_HOME -> "Playlists Home"
            Screen.MUSIC_HOME -> "Music Home"
            Screen.VIDEOS_HOME -> "Videos Home"
            Screen.SEARCH -> "Search"
            Screen.SEARCH_MUSIC -> "Search Music"

            Screen.SEARCH_VIDEOS -> "Search Videos"
            Screen.SETTINGS -> "Settings"
            Screen.ADD_TO_PLAYLIST -> "Add to Playlist"
            Screen.NEW_PLAYLIST_INTRO -> "New Playlist - Intro"
            // The label uses the spelling "Favorite" while the constant uses "FAVOURITE".
            // FAVOURITE_MUSIC below follows the same pattern.
            Screen.FAVOURITE_VIDEOS -> "Favorite Videos"
            Screen.FAVOURITE_MUSIC -> "Favorite Music"
            Screen.PLAYLIST_QUICK_TIPS -> "Playlist Quick Tips"

            Screen.ADD_SOUND_EFFECT -> "Add Sound Effect"
            Screen.TRIM -> "Trim"
            Screen.BREAK -> "Break"
            // This group uses lowercase after the first word, unlike the title-cased labels above.
            Screen.ADJUST_TEMPO -> "Adjust tempo"
            Screen.REARRANGE_SONGS -> "Rearrange songs"
            Screen.VOLUME_SETTINGS -> "Volume settings"

            Screen.MUSIC_CATEGORIES -> "Music Categories"
            Screen.VIDEOS_CATEGORIES -> "Video Categories"
            Screen.VOLUME_DETAILS -> "Volume details"
            Screen.ALL_SONGS -> "All Songs"
            Screen.ALL_VIDEOS -> "All Videos"

            Screen.CHOREO_STEPS_LIST -> "Choreo Steps List"
            Screen.CHOREO_STEPS -> "Choreo Steps"
            Screen.CATEGORY_DETAILS -> "Category details"
            Screen.FAQ -> "FAQ"
            Screen.TERMS_AND_CONDITION -> "Terms and Conditions"
            Screen.EXTERNAL_LICENSES -> "External Licenses"
            Screen.CHOREO_NOTES -> "Choreo Notes"
            // The label adds "Music", which the constant name does not contain.
            Screen.TRENDING -> "Trending Music"
            Screen.FEEDBACK -> "Feedback"
            Screen.APP_RATE -> "App Rate"
            Screen.PLAYLIST -> "Playlist"
            Screen.SHARE -> "Share"
            Screen.SIGN_IN -> "Sign In"
            Screen.PAYMENT_EXPIRED -> "Payment expired"
            Screen.SUBCATEGORIES -> "Subcategories"
            Screen.NEW_PLAYLIST_NAME -> "New Playlist - Name"
            Screen.NEW_PLAYLIST_ADD_SONGS -> "New Playlist - Add songs"
            Screen.FORGOT_PASSWORD -> "Forgot password"
            // The only label that uses a colon to qualify its parent screen. Other variants, such
            // as the New Playlist steps, use " - ".
            Screen.FORGOT_PASSWORD_CONFIRMED -> "Forgot password: Confirmation"
            Screen.ZIN_FORUM -> "Zin Forum"
        }
    }

}

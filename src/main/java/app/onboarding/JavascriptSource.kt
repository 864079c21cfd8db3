package app.onboarding

import com.qualarel.zumba.view.whatsnew.WhatsNewActivity

/**
 * The what's-new screen's callbacks (PlaylistScreen, ScreenRouteContent), picked by [kind]: 0 reads whether
 * WhatsNewActivity was opened for the AI playlists intro (the NavHost's start route); 1 and 2 close the screen:
 * 2 is the onboarding dialog's onCloseClick, 1 is handed to the list route's ScreenContent (which the tree lacks).
 */
class JavascriptSource(private val screen: PlaylistScreen, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (screen.requireActivity() as WhatsNewActivity).isAiPlaylistsIntro
        else -> screen.requireActivity().finish()
    }
}

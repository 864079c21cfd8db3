package evbevia

/** One-off effects of the name-your-AI-playlist screen. */
internal sealed interface NameEffect

/** Close the name dialog without creating anything. */
internal data object OnDismissNameDialog : NameEffect

/** The typed name was accepted. */
internal data object OnConfirmNameDialog : NameEffect

/** The playlist was created; playlistName carries the id of the new playlist. */
internal data class OnNameChanged(val playlistName: Long) : NameEffect

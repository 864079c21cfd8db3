package app.galvinix

import app.sync.UiAction
import com.meldetor.shared.interfaces.MusicItem

/**
 * Notifies that a music item has been toggled.
 */
public data class NotifyToggledMusicItem(
    val musicItem: MusicItem,
) : UiAction

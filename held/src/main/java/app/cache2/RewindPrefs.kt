package app.cache2

import app.injection2.TaggedHolder
import android.content.Context

/**
 * DataStore-backed preferences for the 2025 Rewind dialog.
 */
class RewindPrefs(context: Context) {

    /**
     * Until a value is stored, the dialog counts as not shown and never dismissed.
     */
    val rewindShown: TaggedHolder<Boolean> = TaggedHolder(
        dataStore = context.dataStore,
        key = b2.f_2("rewind_2025_shown"),
        defaultValue = false
    )

    val dismissCount: TaggedHolder<Int> = TaggedHolder(
        dataStore = context.dataStore,
        key = H0.c_2.x("rewind_dialog_2025_dismiss_count"),
        defaultValue = 0
    )
}

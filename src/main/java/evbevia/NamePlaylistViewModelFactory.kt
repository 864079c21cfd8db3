package evbevia

import javax.inject.Inject

/**
 * Builds the naming step's view model for the theme and duration picked on the previous step.
 */
class NamePlaylistViewModelFactory @Inject constructor(
    val factory: NameValdeDexDependencies,
) {
    internal fun create(themeId: String, themeName: String, durationId: String): NameValdeDexViewModelProvider =
        NameValdeDexViewModelProvider(this, themeId, themeName, durationId)
}

/** The naming step's view model as the create-playlist screen names it. */
internal typealias NamePlaylistViewModel = NameValdeDexViewModelProvider

package app.rewind

/*
 * The title pages of the rewind: no media, shown for the default time and not shareable.
 */

/** Opens the favourite song part. */
data object SongSectionHeader : RewindStory()

/** Opens the favourite choreography part. */
data object ChoreoSectionHeader : RewindStory()

/** Opens the favourite volume part. */
data object VolumeSectionHeader : RewindStory()

/** Opens the top presenter part. */
data object PresenterSectionHeader : RewindStory()

/** Opens the top rhythms part. */
data object RhythmSectionHeader : RewindStory()

/** Opens the total minutes part. */
data object MinutesSectionHeader : RewindStory()

/** The closing page. */
data object FooterStory : RewindStory()

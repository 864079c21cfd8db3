package app.rewind

/*
 * The title pages of the rewind: no media, shown for the default time and not shareable.
 */

/** Opens the favourite song part. */
data object SongSectionHeader : RewindState2()

/** Opens the favourite choreography part. */
data object ChoreoSectionHeader : RewindState2()

/** Opens the favourite volume part. */
data object VolumeSectionHeader : RewindState2()

/** Opens the top presenter part. */
data object PresenterSectionHeader : RewindState2()

/** Opens the top rhythms part. */
data object RhythmSectionHeader : RewindState2()

/** Opens the total minutes part. */
data object MinutesSectionHeader : RewindState2()

/** The closing page. */
data object FooterStory : RewindState2()

package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexDuration

/**
 * Selects the picked theme with its sorted duration ranges and the preselected duration.
 */
class SetStateUpdater(
    private val action: ThemeSelected,
    private val selectedDuration: ValdeDexDuration?,
    private val sortedDurationRanges: List<ValdeDexDuration>
) : (CreateBeltaRaPlaylistState) -> CreateBeltaRaPlaylistState {
    override fun invoke(oldState: CreateBeltaRaPlaylistState): CreateBeltaRaPlaylistState {
        return oldState.copy(
            selectedTheme = action.theme,
            sortedDurationRanges = sortedDurationRanges,
            selectedDuration = selectedDuration
        )
    }
}

package app.search3

class LoadingStateReducer(val index: Int) : (CustomizeAiRecommendedSongsState) -> CustomizeAiRecommendedSongsState {

	// Index 0 shows the BPM bottom sheet, any other index hides it
	override fun invoke(state: CustomizeAiRecommendedSongsState): CustomizeAiRecommendedSongsState =
		when (index) {
			0 -> state.copy(isBpmBottomSheetVisible = true)
			else -> state.copy(isBpmBottomSheetVisible = false)
		}

	/**
	 * ON and OFF are shared instances; any index other than zero, including negatives, hides the
	 * sheet.
	 */
	companion object {
		val ON = LoadingStateReducer(0)
		val OFF = LoadingStateReducer(1)
	}
}

package app.player.state

/**
 * Whether a view plays its entrance animation when it is shown (the home screen's add-playlist
 * button after sign-in).
 */
data class AnimationState(val isAnimVisible: Boolean)

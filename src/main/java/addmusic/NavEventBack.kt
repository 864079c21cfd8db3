package addmusic

/**
 * Leave the screen by going back.
 */
data object NavEventBack : NavEvent

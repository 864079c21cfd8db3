package addmusic

/**
 * Leave the screen by going up.
 */
data object NavEventUp : NavEvent

package addmusic

/**
 * One-off navigation request of the add-music screen.
 */
sealed interface NavEvent

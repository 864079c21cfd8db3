package addmusic

/**
 * No pending navigation.
 */
data object NavEventNone : NavEvent

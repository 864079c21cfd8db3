package app.search5

/** The search screen is left with the back button while nothing else is open to close. */
data object SearchClosed : SearchStateEvent

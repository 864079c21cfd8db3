package app.search6

/** The video search screen is left with the back button while nothing else is open to close. */
data object VideoSearchDismiss : VideoSearchStateEvent

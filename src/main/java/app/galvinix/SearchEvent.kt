package app.galvinix

/**
 * Events on the GalviNix search event flow; TOGGLE is the only one.
 */
enum class SearchEvent {
    TOGGLE,
}

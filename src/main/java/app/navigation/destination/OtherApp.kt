package app.navigation.destination

/**
 * The sister apps the settings screen links to.
 */
enum class OtherApp {
    CLASS_BUZZ,
    SYNC_GO
}

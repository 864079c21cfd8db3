package app.main

/** The first startup action, chosen by MigrationRouteResolver and run by NavigationCallbacks. */
enum class ActionHandler {
    NOT_ZIN_SIGN_OUT,
    START_MIGRATION,
    SHOW_WHATS_NEW,
    SHOW_AI_PLAYLISTS_INTRO,
    APP_RATE,
    CHECK_FOR_UPDATE,
    SHOW_REWIND
}

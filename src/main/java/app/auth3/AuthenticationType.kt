package app.auth3

/** How the user proved who they are; kept with the saved session. */
enum class AuthenticationType {
    PASSWORD,
    MAGIC_LINK,
    /** A token handed over by a sibling app. */
    CROSS_APP
}

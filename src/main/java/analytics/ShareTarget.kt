package analytics

/**
 * Where a shared playlist was sent; the name is the value tracked with the share event.
 */
enum class ShareTarget {
    EMAIL,
    MESSAGE,
    FACEBOOK,
    GOOGLE,
    OTHER
}

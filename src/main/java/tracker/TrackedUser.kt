package tracker

/**
 * The signed-in user as the analytics trackers identify it.
 */
data class TrackedUser(
    val id: String,
    val pid: String,
    val name: String?,
    val email: String?,
    val memberSince: String?
) {
    /**
     * The identity a tracker files this user's events under.
     */
    val distinctId: String get() = id
}

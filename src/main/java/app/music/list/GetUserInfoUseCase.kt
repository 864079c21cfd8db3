package app.music.list

/**
 * Reads the signed-in user's info; the source is resolved on each call, so the value is always the
 * repository's current one.
 */
class GetUserInfoUseCase(
    private val userInfoSource: () -> Any?,
) {
    operator fun invoke(): Any? = userInfoSource()
}

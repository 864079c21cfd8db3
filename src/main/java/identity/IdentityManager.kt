package identity

/**
 * The signed-in user's identity for this process: the user store (SoundEffectsActionHandler kind 25)
 * sets the email from each user response that carries one.
 */
class IdentityManager private constructor() {
    @Volatile
    var email: String? = null
        private set

    fun setEmail(email: String) {
        this.email = email
    }

    companion object {
        @JvmField
        val instance = IdentityManager()
    }
}

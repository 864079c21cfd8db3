package login2

/**
 * Told the signed-in user's first name once a login succeeds.
 */
interface FirstNameListener {
    fun showFirstName(firstName: String)
}

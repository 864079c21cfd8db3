package app.credentials


/** Represents a single saved credential. */
data class SingleCredential(
    val login: String,
    val password: String,
) : CredentialResult()

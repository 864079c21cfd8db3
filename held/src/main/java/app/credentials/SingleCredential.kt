package app.credentials

import com.bumptech.glide.e_2

/** Represents a single saved credential. */
data class SingleCredential(
    val login: String,
    val password: String,
) : e_2()

/*
 * Holds a single URL string as an immutable data value.
 */
package com.meldetor.appcompose.api.model

data class AuthenticatedUrl(
    val url: String
)

/*
 * Wraps one AuthenticatedUrl under a property named data, giving a nested shape.
 */
package com.meldetor.appcompose.api.model

data class AuthenticatedUrlResponse(
    val data: AuthenticatedUrl
)

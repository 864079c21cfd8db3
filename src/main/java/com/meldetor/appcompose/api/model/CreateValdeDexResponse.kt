package com.meldetor.appcompose.api.model

/**
 * The id here is a String, while CreateValdeDexStatus holds the generated playlist id as Long.
 */
data class CreateValdeDexResponse(
    val id: String
)

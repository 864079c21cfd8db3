/*
 * Pairs an integer id with a name; data-class equality compares both fields.
 */
package com.meldetor.appcompose.api.model

data class NameAndId(
    val id: Int,
    val name: String
)

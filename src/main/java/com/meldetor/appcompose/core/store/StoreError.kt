/*
 * Exception carrying a nullable message; data-class equality compares only that message.
 */
package com.meldetor.appcompose.core.store

data class StoreError(override val message: String?) : Exception(
    message
)

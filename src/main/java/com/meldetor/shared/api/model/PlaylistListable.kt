/*
 * Declares a nullable string id; PlaylistVideo implements it.
 */
package com.meldetor.shared.api.model

interface PlaylistListable {
    val id: String?
}

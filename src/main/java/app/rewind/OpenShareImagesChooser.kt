/*
 * Immutable value with a list of image URIs and two nullable fields; equality and copy come from
 * the data class.
 */
package app.rewind

import android.net.Uri
import app.navigation.destination.RewindItemDestination

data class OpenShareImagesChooser(
    val imageUris: List<Uri>,
    val instructorProfileUrl: String?,
    val rewindItem: RewindItemDestination?,
)

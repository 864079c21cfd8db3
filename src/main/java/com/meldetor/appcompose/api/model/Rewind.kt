/*
 * Holds a rewind summary as Gson reads it from JSON; each section is nullable, so a missing key
 * leaves that section null.
 */
package com.meldetor.appcompose.api.model

import com.google.gson.annotations.SerializedName

data class Rewind(
    @SerializedName("favoriteSong") val favoriteSong: RewindFavoriteSong?,
    @SerializedName("favoriteChoreo") val favoriteChoreo: RewindFavoriteChoreo?,
    @SerializedName("favoriteVolume") val favoriteVolume: RewindFavoriteVolume?,
    @SerializedName("topRhythms") val topRhythms: RewindTopRhythms?,
    @SerializedName("topPresenter") val topPresenter: RewindTopPresenter?,
    @SerializedName("totalMinutes") val totalMinutes: RewindTotalMinutes?,
    @SerializedName("instructorProfileUrl") val instructorProfileUrl: String?
) {
    /**
     * True when any section is present, but total minutes count only when their total is above
     * zero, so a zero-minute entry alone yields false.
     */
    fun hasAnyData(): Boolean =
        favoriteSong != null ||
        favoriteChoreo != null ||
        favoriteVolume != null ||
        topRhythms != null ||
        topPresenter != null ||
        (totalMinutes != null && totalMinutes.total > 0)
}

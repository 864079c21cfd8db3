/*
 * Holds the three strings of one sign-in attempt and lets them travel as a Parcelable.
 * writeToParcel writes them in a fixed order, and CREATOR reads them back in the same order.
 */
package com.meldetor.auth.apple

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationAttempt(
    val authenticationUri: String,
    val redirectUri: String,
    val state: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = with(dest) {
        writeString(authenticationUri)
        writeString(redirectUri)
        writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationAttempt> = object : Parcelable.Creator<AuthenticationAttempt> {
            // The reads must keep writeToParcel's order: authenticationUri, redirectUri, state. If
            // any read returns null, !! throws.
            override fun createFromParcel(source: Parcel): AuthenticationAttempt =
                AuthenticationAttempt(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<AuthenticationAttempt?> = arrayOfNulls(size)
        }
    }
}

package com.meldetor.auth.apple

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.o_2

data class AuthenticationAttempt(
    val authenticationUri: String,
    val redirectUri: String,
    val state: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order; the CREATOR must read them back in this same order.
     */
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
        val CREATOR: Parcelable.Creator<AuthenticationAttempt> = o_2(8)
    }
}

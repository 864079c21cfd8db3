/*
 * Parcelable error payload with a title, text, sub-text, a call-to-action label and link, and an
 * optional ErrorModel.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryError(
        val title: String,
        val text: String,
        val subText: String,
        val ctaText: String,
        val ctaLink: String,
        val model: ErrorModel?
) : Parcelable

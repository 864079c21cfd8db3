/*
 * Immutable challenge record: identifiers, URLs, an optional duration and a threshold.
 */
package com.qualarel.zumba.api.model

data class SimpleChallenge(
        val id: String,
        val name: String,
        val mobileUrl: String,
        val thumbnailUrl: String,
        val duration: Float?,
        val threshold: Long)

/*
 * Wraps a single waveform URL string in an immutable data-class value.
 */
package com.qualarel.zumba.api.model

data class WaveformUrl(
    val url: String
)

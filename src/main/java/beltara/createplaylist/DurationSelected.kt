/*
 * Wraps a chosen ValdeDexDuration as a PlaylistScope value, compared by its duration.
 */
package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexDuration

data class DurationSelected(
    val duration: ValdeDexDuration,
) : PlaylistScope

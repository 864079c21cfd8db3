/*
 * Selection action carrying the full rhythm list and a separate preview list.
 */
package app.coroutine2

import app.filters.RhythmOption

internal data class SetRhythms(
    val allRhythms: List<RhythmOption>, val previewRhythms: List<RhythmOption>
) : SelectionAction

/*
 * Selection action carrying one chosen rhythm option and a skipConfirm flag.
 */
package app.coroutine2

import app.filters.RhythmOption

internal data class RhythmSelected(
    val rhythm: RhythmOption,
    val skipConfirm: Boolean
) : SelectionAction

/*
 * Selection action carrying a rhythm list; unlike its siblings, it is public.
 */
package app.coroutine2

import app.filters.RhythmOption

data class SetSelectedRhythms(
    val rhythms: List<RhythmOption>
) : SelectionAction

package app.snap

import androidx.recyclerview.widget.LinearSnapHelper

/** Flings settle with the nearest item centred (RecyclerView's LinearSnapHelper); [kind] is not consulted. */
class CenterSnapHelper(val kind: Int) : LinearSnapHelper()

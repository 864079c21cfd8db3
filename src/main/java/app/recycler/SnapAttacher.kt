package app.recycler

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Flings of a horizontal chip list settle with the nearest item centred; [kind] is not consulted. */
class SnapAttacher(val kind: Int) {
    fun attach(recyclerView: RecyclerView) {
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }
}

package recycler

import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView item holder the adapters of this package bind. */
typealias ViewHolder = RecyclerView.ViewHolder

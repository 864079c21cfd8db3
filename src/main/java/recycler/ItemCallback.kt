package recycler

import androidx.recyclerview.widget.DiffUtil

/** Decides whether two list items are the same entry and whether their contents changed. */
typealias ItemCallback<T> = DiffUtil.ItemCallback<T>

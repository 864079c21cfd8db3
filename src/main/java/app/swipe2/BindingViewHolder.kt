/*
 * Holds a typed view binding and hands its root view to the list holder.
 */
package app.swipe2

import androidx.viewbinding.ViewBinding
import managers.adapter.ManagerViewHolder

abstract class BindingViewHolder<out T : ViewBinding>(val binding: T) : ManagerViewHolder(binding.root)

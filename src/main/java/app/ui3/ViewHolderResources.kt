package app.ui3

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** The string [id], formatted with [formatArgs], from the context of this row's view. */
fun RecyclerView.ViewHolder.getString(@StringRes id: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) itemView.context.getString(id) else itemView.context.getString(id, *formatArgs)

/** The colour [id] for the theme of this row's view. */
fun RecyclerView.ViewHolder.getColor(@ColorRes id: Int): Int =
    ContextCompat.getColor(itemView.context, id)

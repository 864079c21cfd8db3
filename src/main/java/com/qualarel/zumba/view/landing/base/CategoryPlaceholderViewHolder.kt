/*
 * Holds a placeholder row's view and adds nothing to its base holder.
 */
package com.qualarel.zumba.view.landing.base

import android.view.View
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder

class CategoryPlaceholderViewHolder(itemView: View) :
        BaseRxViewHolder<CategoryPlaceholderAdapterItem>(itemView)

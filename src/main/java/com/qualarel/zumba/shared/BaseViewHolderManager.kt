/*
 * Lets an adapter pick a row type by item class and build its holder from one layout. matches
 * decides which items this manager takes; createViewHolder then inflates layoutRes and passes the
 * view to the factory.
 */
package com.qualarel.zumba.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

/**
 * Manager for one row type: it matches items of [itemClass] and inflates [layoutRes] into the
 * holder that [factory] builds.
 */
open class BaseViewHolderManager<V : ViewHolderManager.BaseViewHolder<*>, T : BaseAdapterItem>(
        @LayoutRes private val layoutRes: Int,
        private val factory: ViewHolderFactory<V>,
        private val itemClass: Class<T>
) : ViewHolderManager {

    fun interface ViewHolderFactory<V> {
        fun createViewHolder(view: View): V
    }

    /**
     * isInstance also accepts subclasses of itemClass.
     */
    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean = itemClass.isInstance(baseAdapterItem)

    /**
     * The parent supplies layout params but the row is not attached; the factory receives the
     * unattached view.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolderManager.BaseViewHolder<*> =
            factory.createViewHolder(inflater.inflate(layoutRes, parent, false))
}

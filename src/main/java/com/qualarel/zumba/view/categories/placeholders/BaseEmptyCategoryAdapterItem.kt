/*
 * Adapter item type that must also supply an Observer of Any through clickObserver.
 */
package com.qualarel.zumba.view.categories.placeholders

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import rx.Observer

interface BaseEmptyCategoryAdapterItem : BaseAdapterItem {
    fun clickObserver(): Observer<Any>
}

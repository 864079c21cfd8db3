/*
 * Marks an empty list with an item that matches any other NoDataAdapterItem but never reports the
 * same content.
 */
package com.qualarel.zumba.shared.adapteritems;

import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

public class NoDataAdapterItem extends BaseNoIdAdapterItem {
    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof NoDataAdapterItem;
    }
    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // Always false, so a diff comparing two such items sees changed content every time.
        return false;
    }
}

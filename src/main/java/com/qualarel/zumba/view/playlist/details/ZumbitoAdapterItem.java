/*
 * Adapter row that carries no data of its own; any two instances match, so the list treats them as
 * one row.
 */
package com.qualarel.zumba.view.playlist.details;

import com.qualarel.zumba.shared.adapteritems.NoDataAdapterItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

public class ZumbitoAdapterItem extends NoDataAdapterItem {

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof ZumbitoAdapterItem;
    }

}

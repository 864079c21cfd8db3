/*
 * Holder for the empty-state item; bind does nothing, so the row shows its inflated layout
 * unchanged.
 */
package com.qualarel.zumba.shared.viewholder;

import android.view.View;

import com.qualarel.zumba.shared.adapteritems.NoDataAdapterItem;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;

import javax.annotation.Nonnull;

public class NoDataViewHolder extends ViewHolderManager.BaseViewHolder<NoDataAdapterItem> {
    public NoDataViewHolder(@Nonnull View view) {
        super(view);
    }

    @Override
    public void bind(@Nonnull NoDataAdapterItem item) {
        // no binding
    }
}

/*
 * Holder for FakeAdapterItem rows; bind does nothing, so each row shows only what its inflated
 * layout holds.
 */
package com.qualarel.zumba.shared.viewholder;

import android.view.View;

import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;

import javax.annotation.Nonnull;

public class ViewHolderForFake extends ViewHolderManager.BaseViewHolder<FakeAdapterItem> {
    public ViewHolderForFake(@Nonnull View view) {
        super(view);
    }

    @Override
    public void bind(@Nonnull FakeAdapterItem item) {
        // no need to bind anything
    }
}

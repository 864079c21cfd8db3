/*
 * Placeholder adapter item with no id: it matches any other FakeAdapterItem, and same falls back
 * to equals, which here is Object identity because neither this class nor its base overrides it.
 */
package com.qualarel.zumba.shared.adapteritems;

import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

public class FakeAdapterItem extends BaseNoIdAdapterItem {
    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof FakeAdapterItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        return equals(item);
    }
}

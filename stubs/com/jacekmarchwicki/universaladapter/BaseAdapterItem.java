// Stand-in for the universal-adapter library (com.jacekmarchwicki.universaladapter), which no registry here serves.
// One row of a list: a stable id, and how to tell it apart from (matches) and compare it with (same) another row.
package com.jacekmarchwicki.universaladapter;

import com.jacekmarchwicki.changesdetector.SimpleDetector;

import javax.annotation.Nonnull;

public interface BaseAdapterItem extends SimpleDetector.Detectable<BaseAdapterItem> {
    long adapterId();

    @Override
    boolean matches(@Nonnull BaseAdapterItem item);

    @Override
    boolean same(@Nonnull BaseAdapterItem item);
}

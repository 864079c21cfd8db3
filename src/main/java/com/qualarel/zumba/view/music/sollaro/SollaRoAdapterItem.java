package com.qualarel.zumba.view.music.sollaro;

import com.qualarel.zumba.api.model.SollaRo;
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Objects;

import javax.annotation.Nonnull;

import rx.Observer;

/**
 * One row per SollaRo. A tap forwards that SollaRo to the selection observer shared by all
 * rows.
 */
class SollaRoAdapterItem extends BaseNoIdAdapterItem {

    private final Observer<SollaRo> sollaRoSelected;
    private SollaRo sollaRo;

    public SollaRoAdapterItem(@Nonnull SollaRo sollaRo, @Nonnull Observer<SollaRo> sollaRoSelected) {
        this.sollaRo = sollaRo;
        this.sollaRoSelected = sollaRoSelected;
    }

    /**
     * Returns true only for an item holding an equal SollaRo, so row identity follows the step.
     * same() decides whether the contents changed.
     */
    @Override
    public boolean matches(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem instanceof SollaRoAdapterItem &&
                Objects.equals(sollaRo, ((SollaRoAdapterItem) baseAdapterItem).sollaRo);
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem baseAdapterItem) {
        return this.equals(baseAdapterItem);
    }

    public void onSollaRoSelected() {
        sollaRoSelected.onNext(this.sollaRo);
    }

    public SollaRo getSollaRo() {
        return sollaRo;
    }

    /**
     * Equality includes the observer. Items built with different selection observers never compare
     * equal, even with equal steps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SollaRoAdapterItem)) return false;
        SollaRoAdapterItem that = (SollaRoAdapterItem) o;
        return Objects.equals(sollaRoSelected, that.sollaRoSelected) &&
                Objects.equals(sollaRo, that.sollaRo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sollaRoSelected, sollaRo);
    }
}

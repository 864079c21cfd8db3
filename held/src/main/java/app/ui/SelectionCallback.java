/*
 * Captures every argument of BundleCompat.SelectionGroup so the group can be drawn later from a
 * two-argument function given a Composer and an Integer. invoke passes the stored label,
 * description, selection state, four callbacks and colors through unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lifecycle.SearchOwner;

import app.settings.BundleCompat;

public final class SelectionCallback implements Function2 {

    public final String label;
    public final String description;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function0 onEnable;
    public final Function0 onDisable;
    public final Function1 onChange;
    public final SearchOwner colors;
    public final int flags;

    public SelectionCallback(final String label, final String description, final boolean selected, final Function1 onSelect, final Function0 onEnable, final Function0 onDisable, final Function1 onChange, final SearchOwner searchOwner, final int flags) {
        this.label = label;
        this.description = description;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.onChange = onChange;
        this.colors = searchOwner;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object obj, final Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.flags;
        // flags with its lowest bit set, for example 4 becoming 5, goes through updateChangedFlags
        // before being handed to SelectionGroup as its last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);

        BundleCompat.SelectionGroup(this.label, this.description, this.selected, this.onSelect, this.onEnable, this.onDisable, this.onChange, colors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

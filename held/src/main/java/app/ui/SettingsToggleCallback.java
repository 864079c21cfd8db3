/*
 * Stores every argument of BundleCompat.SettingsToggle and replays them when invoked as a
 * two-argument function with a Composer and an Integer. Ten stored values pass through unchanged,
 * in constructor order, ahead of the composer; the two int fields feed the last two arguments.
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

public final class SettingsToggleCallback implements Function2 {

    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onReset;
    public final SearchOwner style;
    /**
     * Used as the source of the changed flags: invoke sets its lowest bit and runs
     * updateChangedFlags on the result.
     */
    public final int iconResId;
    /**
     * Passed unchanged as the final argument of SettingsToggle, after the changed flags.
     */
    public final int labelResId;

    public SettingsToggleCallback(
            final boolean enabled,
            final String title,
            final String subtitle,
            final boolean checked,
            final Function1 onCheckedChange,
            final Function1 onClick,
            final Function0 onLongClick,
            final Function0 onDismiss,
            final Function0 onReset,
            final SearchOwner style,
            final int iconResId,
            final int labelResId
    ) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onReset = onReset;
        this.style = style;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object obj, final Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: iconResId 8 becomes 9 before updateChangedFlags adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.iconResId | 1);
        final SearchOwner searchOwner = this.style;
        final int i = this.labelResId;

        BundleCompat.SettingsToggle(this.enabled, this.title, this.subtitle, this.checked, this.onCheckedChange, this.onClick, this.onLongClick, this.onDismiss, this.onReset, searchOwner, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}

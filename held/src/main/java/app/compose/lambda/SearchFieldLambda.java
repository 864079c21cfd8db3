/*
 * Holds every argument of a RewindUiUtils.SearchTextField call, including two flag words and a
 * defaults mask. Invoking it with a Composer and an int repeats that call with the same values.
 * Only the two flag words are rewritten on the way, and the int argument is unboxed and ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.rewind.ui.RewindUiUtils;
import app.compose.icons.SearchIcon;
import app.text.style.TextAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldLambda implements Function2 {
    public final String query;
    public final Modifier modifier;
    public final TextAppearance textStyle;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final String placeholder;
    public final int minLines;
    public final int maxLines;
    public final SearchIcon icon;
    public final boolean enabled;
    /**
     * Two flag words are kept because SearchTextField takes two; the defaults mask goes through
     * untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Each argument is copied straight into its field with no checks, so any nulls reach
     * SearchTextField as given.
     */
    public SearchFieldLambda(String query,
                             Modifier modifier,
                             TextAppearance textStyle,
                             boolean readOnly,
                             Function1 onValueChange,
                             Function0 onSearch,
                             Function0 onClear,
                             String placeholder,
                             int minLines,
                             int maxLines,
                             SearchIcon icon,
                             boolean enabled,
                             int changed,
                             int changed1,
                             int defaults) {
        this.query        = query;
        this.modifier     = modifier;
        this.textStyle    = textStyle;
        this.readOnly     = readOnly;
        this.onValueChange= onValueChange;
        this.onSearch     = onSearch;
        this.onClear      = onClear;
        this.placeholder  = placeholder;
        this.minLines     = minLines;
        this.maxLines     = maxLines;
        this.icon         = icon;
        this.enabled      = enabled;
        this.changed      = changed;
        this.changed1     = changed1;
        this.defaults     = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the first word gets bit 0 set before updateChangedFlags, while the second is
        // updated as stored. For example, stored changed 0 goes in as 1, and changed1 0 goes in
        // without that bit.
        int changed1     = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changed2     = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The order must match SearchTextField exactly: the composer comes after enabled and
        // before the two flag words, and defaults comes last.
        RewindUiUtils.SearchTextField(query, modifier, textStyle, readOnly, onValueChange, onSearch,
                onClear, placeholder, minLines, maxLines, icon, enabled, composer, changed1, changed2,
                defaults);
        return Unit.INSTANCE;
    }
}

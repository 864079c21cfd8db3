/*
 * Draws the search filters state, as FiltersSection when kind is 0 and as FiltersSummary for any
 * other kind, with the same state and change callback in both cases. Both calls take the mask
 * first, the state second, the composer third and the callback last.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.either.ObservableExtensions;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaylistSectionRenderer implements Function2 {
    public final int kind;
    public final Function1 onChange;
    public final SearchFiltersState repository;

    public PlaylistSectionRenderer(SearchFiltersState filtersStore, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.repository = filtersStore;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                ObservableExtensions.FiltersSection(RecomposeScopeImplKt.updateChangedFlags(1), this.repository, composer, this.onChange);
                return Unit.INSTANCE;
            default:
                ObservableExtensions.FiltersSummary(RecomposeScopeImplKt.updateChangedFlags(1), this.repository, composer, this.onChange);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Suspend lambda run against a FlowCollector that emits nothing to it. Instead it resets the
 * captured MusicSearchViewModel's search filters to a default set. It builds the six sort options,
 * marks MusicSearchViewModel.defaultSort as the chosen one, adds a BpmFilters, and hands the
 * Filters to searchFiltersStateManager wrapped in SetUpDefaultFilters.
 */
package app.galvinix;

import app.filters.BpmFilters;
import app.filters.Filters;
import app.filters.SetUpDefaultFilters;
import app.filters.SortFilters;
import app.filters.SortOption;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadDefaultSortsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicSearchViewModel repository;

    public LoadDefaultSortsLambda(MusicSearchViewModel musicSearchViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = musicSearchViewModel;
    }

    /**
     * The collector argument is dropped; only the view model is carried into the new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDefaultSortsLambda(this.repository, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadDefaultSortsLambda loadDefaultSortsLambda = (LoadDefaultSortsLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return loadDefaultSortsLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SortOption sortOption = MusicSearchViewModel.defaultSort;
        MusicSearchViewModel musicSearchViewModel = this.repository;
        // Each getClass() call throws NullPointerException early if its receiver is null.
        musicSearchViewModel.getClass();
        SortOption.Companion.getClass();
        // This list fixes the order given to SortFilters: newest, oldest, A to Z, Z to A, BPM high
        // to low, then BPM low to high.
        List sortOptions = kotlin.collections.B_2.j(new SortOption[]{SortOption.NEWEST, SortOption.OLDEST, SortOption.A_TO_Z, SortOption.Z_TO_A, SortOption.BPM_HIGH_TO_LOW, SortOption.BPM_LOW_TO_HIGH});
        SortOption sortOption2 = MusicSearchViewModel.defaultSort;
        // The sort list and default sort are the only values computed here; the other arguments
        // are nulls and fixed ints passed straight to the constructors.
        musicSearchViewModel.searchFiltersStateManager.setFilters(new SetUpDefaultFilters(new Filters(new SortFilters(sortOptions, sortOption2, null, 12), new BpmFilters(null, 7), null, 60)));
        return Unit.INSTANCE;
    }
}

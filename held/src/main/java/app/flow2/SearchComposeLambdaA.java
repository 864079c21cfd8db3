/*
 * Re-runs one of seven composables, chosen by classId, when invoked with a Composer and an int. It
 * gives that composable the captured target, flag, callback and change flags. Each case casts
 * target and callback to the types its composable takes, so the constructor arguments must fit the
 * classId; a mismatch surfaces only as a ClassCastException when invoke runs. The int argument is
 * read and thrown away, and every call returns Unit.
 */
package app.flow2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.camera.ComposeHelpersKt;
import app.either.ObservableExtensions;
import app.rewind.ui.RewindUiUtils;
import app.search4.AppUtils;
import app.ui3.UiHelpers;
import app.util2.UiUtils;

import com.meldetor.appcompose.api.model.RewindFavoriteChoreo;
import com.meldetor.appcompose.api.model.RewindFavoriteSong;
import com.meldetor.appcompose.api.model.RewindFavoriteVolume;
import com.meldetor.appcompose.api.model.RewindTopPresenter;
import com.meldetor.appcompose.api.model.RewindTopRhythms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchComposeLambdaA implements Function2 {
    /**
     * Values 0 to 5 name a case; every other value reaches the default branch.
     */
    public final int classId;
    public final Object target;
    public final boolean flag;
    /**
     * Holds a Function2 for case 0, a SearchSuggestionsState for case 1 and a Function0 for case 2
     * and upward, so whatever is passed in must be castable to the type its case uses.
     */
    public final Object callback;
    /**
     * Change flags of the original call, reused unaltered on every invoke, so repeated invokes
     * send the same flags.
     */
    public final int $$changed;

    public SearchComposeLambdaA(Object target, boolean flag, fj.d_2 callback, int $$changed, int classId) {
        this.classId = classId;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.$$changed = $$changed;
    }

    /**
     * Hands the Composer straight to the chosen composable; this method adds no composition of its
     * own.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchComposeLambdaA searchComposeLambdaA;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer = composer;
                searchComposeLambdaA = this;
                // ORing 1 sets the lowest bit of the captured flags before they pass through
                // updateChangedFlags; every branch does the same.
                AppUtils.searchSuggestions((SearchViewModel) this.target, searchComposeLambdaA.flag, (Function2) searchComposeLambdaA.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer2 = composer2;
                searchComposeLambdaA = this;
                // Case 1 alone calls with target first as the Function1, then the state held in
                // callback, then flag, matching the dedicated constructor below.
                AppUtils.suggestionsContent((Function1) searchComposeLambdaA.target, (SearchSuggestionsState) this.callback, searchComposeLambdaA.flag, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer3 = composer3;
                searchComposeLambdaA = this;
                ComposeHelpersKt.FavoriteChoreoCard((RewindFavoriteChoreo) searchComposeLambdaA.target, searchComposeLambdaA.flag, (Function0) searchComposeLambdaA.callback, $composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer4 = composer4;
                searchComposeLambdaA = this;
                RewindUiUtils.ShareFavoriteSong((RewindFavoriteSong) searchComposeLambdaA.target, searchComposeLambdaA.flag, (Function0) searchComposeLambdaA.callback, $composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer5 = composer5;
                searchComposeLambdaA = this;
                UiHelpers.renderShareSection((RewindFavoriteVolume) searchComposeLambdaA.target, searchComposeLambdaA.flag, (Function0) searchComposeLambdaA.callback, $composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer6 = composer6;
                searchComposeLambdaA = this;
                UiUtils.RewindTopBar((RewindTopPresenter) searchComposeLambdaA.target, searchComposeLambdaA.flag, (Function0) searchComposeLambdaA.callback, $composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Reached for 6 and for any value outside 0 to 5.
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer7 = composer7;
                searchComposeLambdaA = this;
                ObservableExtensions.RewindTopRhythmsContent((RewindTopRhythms) searchComposeLambdaA.target, searchComposeLambdaA.flag, (Function0) searchComposeLambdaA.callback, $composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes classId at 1 and takes the function before the state; here callback stores the
     * SearchSuggestionsState, not a function.
     */
    public SearchComposeLambdaA(Function1 target, SearchSuggestionsState callback, boolean flag, int $$changed) {
        this.classId = 1;
        this.target = target;
        this.callback = callback;
        this.flag = flag;
        this.$$changed = $$changed;
    }
}

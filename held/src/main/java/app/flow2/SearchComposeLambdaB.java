/*
 * Re-runs one of seventeen composable calls, chosen by classId, when invoked with a Composer and
 * an int, giving each the captured target, content and change flags. Every case casts target and
 * content to the types its composable takes, so the pair passed in must fit the classId; a
 * mismatch fails with a ClassCastException only when invoke runs. The int argument is read and
 * discarded, flags come from $$changed, and each call returns Unit.
 */
package app.flow2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.StoreBridge;
import app.analytics2.AnalyticsTracker;
import app.animation.AnimatedElement;
import app.camera.ComposeHelpersKt;
import app.compose.ComposeContent;
import app.either.ObservableExtensions;
import app.filters.RhythmsFilters;
import app.filters.SearchFiltersState;
import app.fragment.FragmentArguments;
import app.network.ViewUtils;
import app.rewind.ui.RewindUiUtils;
import app.search4.AppUtils;
import app.search4.ComposeUtils;
import app.ui3.UiHelpers;
import app.util2.UiUtils;

import com.meldetor.appcompose.api.model.RewindFavoriteChoreo;
import com.meldetor.appcompose.api.model.RewindFavoriteSong;
import com.meldetor.appcompose.api.model.RewindFavoriteVolume;
import com.meldetor.appcompose.api.model.RewindTopPresenter;
import com.meldetor.appcompose.api.model.RewindTopRhythms;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchComposeLambdaB implements Function2 {
    /**
     * Cases 0 to 15 each name one composable; any other value takes the default branch, which
     * calls ContentWithCallback.
     */
    public final int classId;
    /**
     * Usually the model or state the composable renders, but in case 2 and the default branch it
     * holds a Function1, and in case 10 it is the object the method is called on.
     */
    public final Object target;
    /**
     * Change flags of the original call, reused unaltered on every invoke.
     */
    public final int $$changed;
    /**
     * Holds the second value, whose type varies most across cases, such as a function, a flow, a
     * list, a Modifier, a String or a filter state.
     */
    public final Object content;

    /**
     * Fixes classId at 3 for IconLabelRow, storing the String as target and the Modifier as
     * content.
     */
    public SearchComposeLambdaB(int $$changed, int defaults, String target, Modifier content) {
        this.classId = 3;
        this.target = target;
        this.$$changed = $$changed;
        this.content = content;
    }

    /**
     * All cases hand the Composer through untouched; this method adds no composition of its own.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchComposeLambdaB searchComposeLambdaB;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer = composer;
                searchComposeLambdaB = this;
                // Case 0 needs target to be a MutableSharedFlow and content a Function2.
                AppUtils.boxWithContent((MutableSharedFlow) searchComposeLambdaB.target, (Function2) searchComposeLambdaB.content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer2 = composer2;
                searchComposeLambdaB = this;
                ObservableExtensions.RhythmsFiltersSection((RhythmsFilters) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer3 = composer3;
                searchComposeLambdaB = this;
                // Case 2 reverses the usual roles: content holds the SearchFiltersState and target
                // the Function1, and the flags go first in the call, so it must be built with the
                // state as content.
                ObservableExtensions.SearchFiltersSection(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (SearchFiltersState) searchComposeLambdaB.content, $composer3, (Function1) searchComposeLambdaB.target);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer4 = composer4;
                searchComposeLambdaB = this;
                // Case 3 alone passes $$changed unchanged and sends a bare 1 through updateChangedFlags,
                // instead of ORing 1 into $$changed.
                ComposeUtils.IconLabelRow(this.$$changed, RecomposeScopeImplKt.updateChangedFlags(1), $composer4, (String) searchComposeLambdaB.target, (Modifier) searchComposeLambdaB.content);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer5 = composer5;
                searchComposeLambdaB = this;
                // Here content is an MutableStateFlow, not a function, so it must be built with that type
                // when classId is 4.
                ComposeUtils.ToggleSection((StoreBridge) searchComposeLambdaB.target, (MutableStateFlow) searchComposeLambdaB.content, $composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer6 = composer6;
                searchComposeLambdaB = this;
                // Case 5 needs an AnalyticsTracker as target and a Function1 as content.
                FragmentArguments.TrackedSection((AnalyticsTracker) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer7 = composer7;
                searchComposeLambdaB = this;
                // Case 6 casts content to a raw List, so the element type is not checked at this
                // point.
                ViewUtils.ItemsColumn((N.w_2) searchComposeLambdaB.target, (List) searchComposeLambdaB.content, $composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer8 = composer8;
                searchComposeLambdaB = this;
                // Case 7 pairs a String target with a Function0 content.
                ComposeHelpersKt.ActionButton((String) searchComposeLambdaB.target, (Function0) searchComposeLambdaB.content, $composer8, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer9 = composer9;
                searchComposeLambdaB = this;
                // Case 8 passes a ComposableLambda as content to the method named here.
                app.ui.lambda.I2_2.a((a1.Y) searchComposeLambdaB.target, (ComposableLambda) searchComposeLambdaB.content, $composer9, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer10 = composer10;
                searchComposeLambdaB = this;
                // Both fields are Strings in case 9, so swapping them still type-checks; their
                // order decides which one TitledText receives first.
                ObservableExtensions.TitledText((String) searchComposeLambdaB.target, (String) searchComposeLambdaB.content, $composer10, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer11 = composer11;
                searchComposeLambdaB = this;
                ((AnimatedElement) searchComposeLambdaB.target).ElementWithAnimationComposable((B.P_2) searchComposeLambdaB.content, $composer11, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer12 = composer12;
                searchComposeLambdaB = this;
                // Cases 11 to 15 share one shape: a model object as target and a Function1 as
                // content, each going to its own capture composable.
                ComposeHelpersKt.FavoriteCaptureContainer((RewindFavoriteChoreo) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer12, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer13 = composer13;
                searchComposeLambdaB = this;
                RewindUiUtils.CaptureFavoriteSong((RewindFavoriteSong) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer13, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer14 = composer14;
                searchComposeLambdaB = this;
                UiHelpers.renderCapturedVolume((RewindFavoriteVolume) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer14, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer15 = composer15;
                searchComposeLambdaB = this;
                UiUtils.CaptureRewindContent((RewindTopPresenter) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer15, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer16 = composer16;
                searchComposeLambdaB = this;
                ObservableExtensions.CaptureRhythms((RewindTopRhythms) searchComposeLambdaB.target, (Function1) searchComposeLambdaB.content, $composer16, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer $composer17 = composer17;
                searchComposeLambdaB = this;
                // The default reverses that shape: target is the Function1 and content a
                // ComposableLambda.
                ComposeContent.ContentWithCallback((Function1) searchComposeLambdaB.target, (ComposableLambda) searchComposeLambdaB.content, $composer17, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        // Unit is returned whichever case ran, including the default.
        return Unit.INSTANCE;
    }

    /**
     * General constructor for every classId; the caller must pick target and content to fit the
     * case that classId selects.
     */
    public SearchComposeLambdaB(Object target, Object content, int $$changed, int classId) {
        this.classId = classId;
        this.target = target;
        this.content = content;
        this.$$changed = $$changed;
    }
}

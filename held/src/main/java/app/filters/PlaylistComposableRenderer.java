/*
 * Acts as a Compose content function taking (composer, changed) and chooses one of eight
 * composable calls by kind. Each call gets the stored target, enabled flag, callback and composer.
 * The first constructor fixes kind at 0 and the second at 2, while the third takes any kind from
 * the caller. Every branch casts target and callback to the types its composable needs, so the
 * constructor used must match the branch.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.AppUtils;
import app.either.ObservableExtensions;
import app.rewind.RewindStory;
import app.rewind2.StoryScreens;
import app.ui.UiHelpers;
import com.meldetor.appcompose.api.model.ValdeDexDuration;
import com.meldetor.appcompose.api.model.RewindTotalMinutes;
import components.AdapterFactory;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import levels.LevelOptions;
import util.lazy.ActionTarget;

public final class PlaylistComposableRenderer implements Function2 {
    /**
     * Stored as ActionTarget but cast back at invoke time to Function1, Function0 or
     * ComposableLambda, depending on kind.
     */
    public final ActionTarget callback;
    public final boolean enabled;

    /**
     * Selects the branch: 0 SheetContentSection, 1 ClickableContainer, 2 ErrorMessage, 3
     * DurationRow, 4 LevelOptionRow, 5 actionButton, 6 showStoryActions, anything else the default
     * call.
     */
    public final int kind;
    public final Object target;

    public PlaylistComposableRenderer(boolean z, SheetContent sheetContent, Function1 function1, int i) {
        this.kind = 0;
        this.enabled = z;
        this.target = sheetContent;
        // The cast runs at construction, so a Function1 that is not also an ActionTarget fails
        // here, not when drawn.
        this.callback = (ActionTarget) function1;
    }

    public PlaylistComposableRenderer(String lazyMessage, ComposableLambda composableLambda, boolean z, int i) {
        this.kind = 2;
        this.target = lazyMessage;
        this.callback = (ActionTarget) composableLambda;
        this.enabled = z;
    }

    /**
     * i2 becomes kind unchanged, so the caller picks the branch, and the runtime types of obj and
     * actionTarget must fit that branch's casts.
     */
    public PlaylistComposableRenderer(Object obj, boolean z, ActionTarget actionTarget, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.enabled = z;
        this.callback = actionTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int iT = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z = this.enabled;
                ObservableExtensions.SheetContentSection(z, (SheetContent) this.target, (Function1) this.callback, composer, iT);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 alone passes 0x181 (256 + 128 + 1, bits 8, 7 and 0) instead of 1. It also
                // reverses the roles: target is the Function0 and callback the ComposableLambda.
                int iT2 = RecomposeScopeImplKt.updateChangedFlags(0x181);
                AdapterFactory.ClickableContainer((Function0) this.target, this.enabled, (ComposableLambda) this.callback, composer, iT2);
                return Unit.INSTANCE;
            case 2:
                int iT3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposableLambda composableLambda = (ComposableLambda) this.callback;
                boolean z2 = this.enabled;
                AppUtils.ErrorMessage((String) this.target, composableLambda, z2, composer, iT3);
                return Unit.INSTANCE;
            case 3:
                int iT4 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z3 = this.enabled;
                app.util.AppUtils.DurationRow((ValdeDexDuration) this.target, z3, (Function0) this.callback, composer, iT4);
                return Unit.INSTANCE;
            case 4:
                int iT5 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z4 = this.enabled;
                LevelOptions.LevelOptionRow((AudioSession) this.target, z4, (Function0) this.callback, composer, iT5);
                return Unit.INSTANCE;
            case 5:
                int iT6 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z5 = this.enabled;
                UiHelpers.actionButton((String) this.target, z5, (Function0) this.callback, composer, iT6);
                return Unit.INSTANCE;
            case 6:
                int iT7 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z6 = this.enabled;
                StoryScreens.showStoryActions((RewindStory) this.target, z6, (Function0) this.callback, composer, iT7);
                return Unit.INSTANCE;
            // Catches kind 7 and any unexpected kind, so a wrong kind shows up as a
            // ClassCastException on RewindTotalMinutes rather than as a missing branch.
            default:
                int iT8 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z7 = this.enabled;
                com.bumptech.glide.d_2.h((RewindTotalMinutes) this.target, z7, (Function0) this.callback, composer, iT8);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable restart callback that recomposes the action screen. invoke casts its first argument
 * to a Composer and calls ListUtils.actionScreen with the six captured composable slots, the
 * modifier and the view model, in constructor order, plus flags from a fixed constant.
 */
package app.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.lists.ListUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import ui.actions.ActionViewModel;

public final class ActionInvoker implements Function2 {
    public final Modifier actionList;
    public final ComposableLambda colorState;
    public final ComposableLambda footerState;
    public final ComposableLambda iconState;
    public final ComposableLambda subtitleState;
    public final ComposableLambda textState;
    public final ComposableLambda titleState;
    public final ActionViewModel viewModel;

    /**
     * The modifier is stored in actionList and reaches actionScreen in the slot after footerState.
     */
    public ActionInvoker(ComposableLambda titleState, ComposableLambda subtitleState, ComposableLambda colorState, ComposableLambda iconState, ComposableLambda textState, ComposableLambda footerState, Modifier modifier, ActionViewModel actionViewModel, int changed) {
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.colorState = colorState;
        this.iconState = iconState;
        this.textState = textState;
        this.footerState = footerState;
        this.actionList = modifier;
        this.viewModel = actionViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only type-checked as an Integer; a value of any other type fails
        // with ClassCastException before the screen is composed.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Recomposes the screen with the captured arguments and fixed change flags.
        ListUtils.actionScreen(titleState, subtitleState, colorState, iconState, textState, footerState, actionList, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(224695));
        return Unit.INSTANCE;
    }
}

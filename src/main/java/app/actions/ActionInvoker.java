package app.actions;

import app.lists.ListUtils;

import compose.runtime.b_2;
import compose.runtime.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.d_2;

import q0.p_2;

import ui.actions.ActionViewModel;

/**
 * Calls ListUtils.actionScreen again with the eight values captured at construction.
 */
public final class ActionInvoker implements Function2 {
    public final p_2 actionList;
    public final d_2 colorState;
    public final d_2 footerState;
    public final d_2 iconState;
    public final d_2 subtitleState;
    public final d_2 textState;
    public final d_2 titleState;
    public final ActionViewModel viewModel;

    /**
     * The changed argument is never stored, so it has no effect on later calls.
     */
    public ActionInvoker(d_2 titleState, d_2 subtitleState, d_2 colorState, d_2 iconState, d_2 textState, d_2 footerState, p_2 modifier, ActionViewModel actionViewModel, int changed) {
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.colorState = colorState;
        this.iconState = iconState;
        this.textState = textState;
        this.footerState = footerState;
        // This field holds the modifier argument and is passed in that slot.
        this.actionList = modifier;
        this.viewModel = actionViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null changedArg throws NullPointerException and a non-Integer one fails its cast. Its
        // value is otherwise ignored.
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Recomposes the screen with the captured arguments and fixed change flags.
        ListUtils.actionScreen(titleState, subtitleState, colorState, iconState, textState, footerState, actionList, viewModel, composer, b_2.t(224695));
        return Unit.INSTANCE;
    }
}

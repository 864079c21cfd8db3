/*
 * Captures every argument of PlaylistUiUtils.wrapWithContent and replays that call when invoked
 * with a composition context, so the same content can be composed again from the stored values.
 */
package ui.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import scopes.Scope;

import spacing.Padding;

import interaction.ActionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import compose.runtime.ComposeContext;

import slots.ContentSlot;

import view.ThemeConfig;
import view.ViewState;

import app.ui.playlist.PlaylistUiUtils;

public final class RenderAction implements Function2 {
    public final Scope scope;
    public final ViewState state;
    public final ThemeConfig theme;
    public final ActionScope layout;
    public final Padding content;
    public final CallbackDialog callbacks;
    public final FloatPair modifiers;
    public final ContentSlot first;
    public final ContentSlot second;
    public final ContentSlot third;
    public final ContentSlot fourth;
    public final ContentSlot fifth;
    public final ContentSlot sixth;
    public final Function1 action;
    /**
     * Change flags for the replayed call: flagsOne gets bit 0 set on every replay, while flagsTwo
     * only passes through updateChangedFlags.
     */
    public final int flagsOne;
    public final int flagsTwo;

    public RenderAction(Scope scope, ViewState state, ThemeConfig theme, ActionScope layout, Padding padding, CallbackDialog callbacks, FloatPair floatPair, ContentSlot contentSlot, ContentSlot contentSlot2, ContentSlot contentSlot3, ContentSlot contentSlot4, ContentSlot contentSlot5, ContentSlot contentSlot6, Function1 function1, int i, int i2) {
        this.scope = scope;
        this.state = state;
        this.theme = theme;
        this.layout = layout;
        this.content = padding;
        this.callbacks = callbacks;
        this.modifiers = floatPair;
        this.first = contentSlot;
        this.second = contentSlot2;
        this.third = contentSlot3;
        this.fourth = contentSlot4;
        this.fifth = contentSlot5;
        this.sixth = contentSlot6;
        this.action = function1;
        this.flagsOne = i;
        this.flagsTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposeContext, or the cast throws ClassCastException; the
        // second must be an Integer for the unboxing on the next line.
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags means a stored flagsOne of 6 is passed on as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsOne | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsTwo);
        // The captured values go to wrapWithContent in the order they were stored, followed by the
        // context given to invoke and the two adjusted flags.
        PlaylistUiUtils.wrapWithContent(this.scope, this.state, this.theme, this.layout, this.content, this.callbacks, this.modifiers, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.action, composeContext, flags, flags2);
        return Unit.INSTANCE;
    }
}

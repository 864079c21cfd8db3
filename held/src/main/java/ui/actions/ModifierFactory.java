/*
 * Builds, inside its own compose group, a TaggedHolder of a caller-supplied or default padding
 * together with a fixed Padding(6, 0, 6, 0).
 */
package ui.actions;

import spacing.Padding;

import app.core3.TaggedHolder;

import compose.runtime.ComposeContext;
import compose.runtime.ComposeContextImpl;

public final class ModifierFactory {
    public static final ModifierFactory INSTANCE = new ModifierFactory();

    public static TaggedHolder contentPadding(Padding padding, ComposeContext composeContext, int i) {
        ComposeContextImpl composeContextImpl = (ComposeContextImpl) composeContext;
        // This startGroup must stay paired with the endGroup call before the return, or the
        // composer's groups become unbalanced.
        composeContextImpl.startGroup(697830065);
        // bit 0 of i means the default padding is used
        if ((i & 1) != 0) {
            padding = androidx.compose.foundation.layout.a_2.c(0.0f, 8, 4, 0.0f, 9);
        }
        Padding padding2 = new Padding(6, 0, 6, 0);
        TaggedHolder taggedHolder = new TaggedHolder(padding, padding2);
        composeContextImpl.endGroup(false);
        return taggedHolder;
    }
}

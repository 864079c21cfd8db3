/*
 * Collects composable content blocks in a list and renders them in insertion order inside one
 * restartable composition group. addContent$default wraps a FlowContent and a callback in a
 * ContentLambda, turns it into a composable lambda and appends it. renderContent later invokes
 * each entry with the menu colors.
 */
package app.contextmenu;

import app.flow.ContentLambda;
import app.flow.FlowContent;

import recompose.RecomposeBlock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import state.ContentList;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;

public final class ContentHost {
    public final ContentList content = new ContentList();

    public static void addContent$default(ContentHost contentHost, FlowContent flowContent, Function0 function0) {
        // Calling getClass throws a NullPointerException right away if the host is null.
        contentHost.getClass();
        ContentLambda contentLambda = new ContentLambda(flowContent, function0);
        // Each entry becomes a composable lambda with a fixed key and tracking enabled.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(262103052, true, contentLambda);
        contentHost.content.add(composableLambda);
    }

    public final void renderContent(ContextMenuColors contextMenuColors, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1320309496);
        // Sets bit 4 when the colors changed (else 2) and bit 32 when this host changed (else 16),
        // merged with the caller's flags i.
        int flags = (composerImpl.changed(contextMenuColors) ? 4 : 2) | i | (composerImpl.changed(this) ? 32 : 16);
        // The masked value is 18 only when both inputs are unchanged (2|16) and bit 1 is clear;
        // for example 18 skips, while 20 (colors changed) gives 20&19=16 and runs.
        if (composerImpl.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ContentList contentList = this.content;
            int size = contentList.size();
            // Each entry receives only the color bits (flags & 14) of the change flags.
            for (int i2 = 0; i2 < size; i2++) {
                ((Function3) contentList.get(i2)).invoke(contextMenuColors, composerImpl, flags & 14);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores a RecomposeBlock holding this host, the colors and the original flags i as the
        // restart block for this scope.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new RecomposeBlock(this, contextMenuColors, i, 1);
        }
    }
}

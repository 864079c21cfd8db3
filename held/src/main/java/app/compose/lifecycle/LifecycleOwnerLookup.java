package app.compose.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.p0_2;

import app.player.support.ProviderFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Resolves a lifecycle owner inside composition. A value supplied through lifecycleOwnerLocal wins
 * over the one found from the current View.
 */
public abstract class LifecycleOwnerLookup {
    public static final ProvidableCompositionLocal lifecycleOwnerLocal;

    static {
        lifecycleOwnerLocal = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(19));
    }

    public static p0_2 findLifecycleOwner(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        p0_2 owner = (p0_2) composerImpl.consume(lifecycleOwnerLocal);
        // Each branch pairs its startReplaceGroup call with endReplaceGroup(), so both paths make the same calls. Keep them
        // paired when editing either branch.
        if (owner == null) {
            // Nothing provided: fall back to the owner attached to the current view.
            composerImpl.startReplaceGroup(1260197609);
            owner = c0_2.g((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView()));
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(1260196493);
            composerImpl.endReplaceGroup();
        }
        return owner;
    }
}

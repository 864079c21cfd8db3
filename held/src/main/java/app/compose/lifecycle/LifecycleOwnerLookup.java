package app.compose.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.p0_2;

import app.player.support.ProviderFactory;

import compose.runtime.b_2;
import compose.runtime.y_2;

/**
 * Resolves a lifecycle owner inside composition. A value supplied through lifecycleOwnerLocal wins
 * over the one found from the current View.
 */
public abstract class LifecycleOwnerLookup {
    public static final y_2 lifecycleOwnerLocal;

    static {
        lifecycleOwnerLocal = b_2.l(new ProviderFactory(19));
    }

    public static p0_2 findLifecycleOwner(k_2 composer) {
        n_2 composerImpl = (n_2) composer;
        p0_2 owner = (p0_2) composerImpl.k(lifecycleOwnerLocal);
        // Each branch pairs its T call with p(false), so both paths make the same calls. Keep them
        // paired when editing either branch.
        if (owner == null) {
            // Nothing provided: fall back to the owner attached to the current view.
            composerImpl.T(1260197609);
            owner = c0_2.g((View) composerImpl.k(AndroidCompositionLocals_androidKt.f));
            composerImpl.p(false);
        } else {
            composerImpl.T(1260196493);
            composerImpl.p(false);
        }
        return owner;
    }
}

/*
 * Holds two ProgressBar references, the root and blockProgress. The root is itself a ProgressBar,
 * and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressPairBinding implements ViewBinding {
    @NonNull
    public final ProgressBar rootView;

    @NonNull
    public final ProgressBar blockProgress;

    public ProgressPairBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar blockProgress) {
        this.rootView = rootView;
        this.blockProgress = blockProgress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

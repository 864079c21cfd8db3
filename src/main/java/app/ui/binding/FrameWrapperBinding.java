/*
 * Holds a FrameLayout root and the ProgressFrameBinding of an include inside it. The caller
 * supplies both, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameWrapperBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressFrameBinding include;

    public FrameWrapperBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressFrameBinding include) {
        this.rootView = rootView;
        this.include = include;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

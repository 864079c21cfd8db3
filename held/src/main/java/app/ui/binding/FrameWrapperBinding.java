package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding for a FrameLayout wrapping one included ProgressFrameBinding. b() returns the frame.
 */
public final class FrameWrapperBinding implements B4.a_2 {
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
    public final View b() {
        return rootView;
    }
}

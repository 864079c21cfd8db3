/*
 * Wraps a FrameLayout that contains a progress bar and records a variant number marking how the
 * binding was made. bind gives 0 after checking that the progress bar exists, while other bindings
 * in this package construct it directly with 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProgressFrameBinding implements ViewBinding {
    /**
     * variant only records the construction path; getRoot returns root for every value.
     */
    public final int variant;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout contentContainer;

    /** The frame that holds the progress bar (the same view as contentContainer). */
    @NonNull
    public final FrameLayout baseProgress;

    public ProgressFrameBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout contentContainer, int variant) {
        this.variant = variant;
        this.root = root;
        this.contentContainer = contentContainer;
        this.baseProgress = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every variant uses the same root frame.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @NonNull
    public static ProgressFrameBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException rather than the missing-id error.
        FrameLayout rootFrame = (FrameLayout) rootView;

        @Nullable
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, com.qualarel.zumba.R.id.base_progress_bar);
        if (progressBar == null) {
              String missingId = rootView.getResources().getResourceName(com.qualarel.zumba.R.id.base_progress_bar);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found ProgressBar is checked but not stored, and the root frame is passed as both
        // root and content container.
        return new ProgressFrameBinding(rootFrame, rootFrame, 0);
    }
}

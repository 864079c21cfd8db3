/*
 * Holds a FrameLayout root with a nested ProgressFrameBinding and a RecyclerView list. Unlike the
 * bindings here that look views up, it only stores what its caller passes, and getRoot returns the
 * frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final RecyclerView list;

    public ProgressListBinding(@NonNull FrameLayout root,
            @NonNull ProgressFrameBinding progressBinding,
            @NonNull RecyclerView list) {
        this.root = root;
        this.progressBinding = progressBinding;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

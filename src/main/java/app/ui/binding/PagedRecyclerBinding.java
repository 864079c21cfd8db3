/*
 * Binds a FrameLayout tree holding a progress frame and a RecyclerView list, finding each by id
 * below the root. bind checks the progress frame first and the list second, so when both are
 * absent the exception names the progress frame id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.qualarel.zumba.R;

public final class PagedRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final RecyclerView list;

    public PagedRecyclerBinding(@NonNull FrameLayout root,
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

    @NonNull
    public static PagedRecyclerBinding bind(@NonNull View rootView) {

        @Nullable
        View progressBindingView = ViewBindings.findChildViewById(rootView, R.id.progress_frame_view);
        if (progressBindingView == null) {
              String missingId = rootView.getResources().getResourceName(R.id.progress_frame_view);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        // The progress frame is wrapped directly as a ProgressFrameBinding with variant 1, using
        // the found frame as both root and content container. ProgressFrameBinding.bind is not
        // called, so its base_progress_bar lookup does not run here.
        FrameLayout rootFrame = (FrameLayout) progressBindingView;
          ProgressFrameBinding progressBinding = new ProgressFrameBinding(rootFrame, rootFrame, 1);

        @Nullable
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.video_volume_list);
        if (list == null) {
              String missingId = rootView.getResources().getResourceName(R.id.video_volume_list);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast happens last, after both lookups, so a wrong root type surfaces only once
        // both children have been found.
        return new PagedRecyclerBinding((FrameLayout) rootView, progressBinding, list );
    }
}

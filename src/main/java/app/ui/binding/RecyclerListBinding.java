/*
 * Binds a FrameLayout tree holding a progress frame and a RecyclerView, with the same steps as
 * PagedRecyclerBinding but a different list id. bind finds the progress frame, then the list.
 * Whichever is absent first ends binding with a NullPointerException carrying that id's resource
 * name.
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

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final RecyclerView list;

    public RecyclerListBinding(@NonNull FrameLayout root,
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
    public static RecyclerListBinding bind(@NonNull View rootView) {

        @Nullable
        View progressBindingView = ViewBindings.findChildViewById(rootView, R.id.progress_frame_view);
        if (progressBindingView == null) {
              String missingId = rootView.getResources().getResourceName(R.id.progress_frame_view);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
        // The frame is wrapped directly with variant 1 and serves as both root and content
        // container; the progress bar inside it is not looked up here.
        FrameLayout rootFrame = (FrameLayout) progressBindingView;
          ProgressFrameBinding progressBinding = new ProgressFrameBinding(rootFrame, rootFrame, 1);

        @Nullable
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_list_binding_id);
        if (list == null) {
              String missingId = rootView.getResources().getResourceName(R.id.recycler_list_binding_id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is cast to FrameLayout only at this step, after both children are found.
        return new RecyclerListBinding((FrameLayout) rootView, progressBinding, list );
    }
}

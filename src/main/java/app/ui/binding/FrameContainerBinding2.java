/*
 * Inflates the frame_container_3 layout without a parent and wraps its top FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class FrameContainerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout rootContainer;

    public FrameContainerBinding2(@NonNull FrameLayout root, @NonNull FrameLayout rootContainer) {
        this.root = root;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent means no parent layout params are applied, and attachToRoot false
        // returns the inflated root itself.
        View view = inflater.inflate(R.layout.frame_container_3, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout root = (FrameLayout) view;
        // The same FrameLayout fills both root and rootContainer, so the two fields always refer
        // to one view.
        return new FrameContainerBinding2(root, root);
    }
}

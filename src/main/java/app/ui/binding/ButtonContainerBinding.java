/*
 * Wraps a FrameLayout root and its single Button child. The constructor is private and there is no
 * inflate method, so a caller must inflate the view itself and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for a FrameLayout that holds one Button with id container, written by hand. */
public final class ButtonContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button container;

    private ButtonContainerBinding(@NonNull FrameLayout rootView, @NonNull Button container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonContainerBinding bind(@NonNull View rootView) {
        // This class has no shared find helper, so the lookup and its NullPointerException, which
        // names the missing id, are written out inline.
        Button container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        // The cast requires the view passed to bind to be a FrameLayout.
        return new ButtonContainerBinding((FrameLayout) rootView, container);
    }
}

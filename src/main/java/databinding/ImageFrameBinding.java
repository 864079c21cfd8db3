/*
 * Binds the image_frame layout: a FrameLayout root holding one required image view with ID
 * miniPlayerImage. inflate creates the views and passes the root to bind, which looks the image up
 * with find and hands both to the constructor. bind is also called directly on a view already
 * inside a larger tree, as the navigation container does for its mini player frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/image_frame.xml, written by hand (no build plugin generates it here). */
public final class ImageFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView miniPlayerImage;

    public ImageFrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView miniPlayerImage, int unused3) {
        this.rootView = rootView;
        this.miniPlayerImage = miniPlayerImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only to get matching layout params; addView attaches the view
        // afterwards when asked, and a non-null parent is needed then.
        View root = inflater.inflate(R.layout.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View rootView) {
        // find searches the whole subtree of the root, so the image may sit at any depth. If it is
        // absent, bind throws NullPointerException naming the resource instead of returning a
        // binding with a null field.
        return new ImageFrameBinding((FrameLayout) rootView, find(rootView, R.id.miniPlayerImage), 0);
    }

    /**
     * T is inferred from the caller's target type, so a view of another class fails with
     * ClassCastException where the result is used, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

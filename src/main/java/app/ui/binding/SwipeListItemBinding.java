/*
 * Inflates the swipe_list_item row: a SwipeLayout root with an image_6 image and an
 * extended_panel_2 panel bound by FrameListItemBinding.bind. The ids match SwipeExtendedBinding,
 * but here the panel is bound as a list row with a title and an end image. The same SwipeLayout
 * fills rootView and swipeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class SwipeListItemBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameListItemBinding extendedPanel;

    public SwipeListItemBinding(@NonNull SwipeLayout rootView,
            @NonNull SwipeLayout swipeLayout, @NonNull AppCompatImageView image,
            @NonNull FrameListItemBinding extendedPanel) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.image = image;
        this.extendedPanel = extendedPanel;
    }

    @NonNull
    public static SwipeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // There is no attach flag, so parent only supplies layout params and the caller adds the
        // returned root.
        View root = inflater.inflate(R.layout.swipe_list_item, parent, false);
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        missingId: {
            SwipeLayout swipeLayout = (SwipeLayout) root;
            id = R.id.image_6;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.extended_panel_2;
            View extendedPanel = ViewBindings.findChildViewById(root, id);
            if (extendedPanel == null) {
                break missingId;
            }

            // A missing child inside the panel is reported by FrameListItemBinding.bind against
            // the panel's resources.
            FrameListItemBinding frameListItemBinding = FrameListItemBinding.bind(extendedPanel);

            return new SwipeListItemBinding(swipeLayout, swipeLayout, image,
                    frameListItemBinding);
        }
        // Example: with image_6 absent, id holds R.id.image_6 and the message ends in id/image_6.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

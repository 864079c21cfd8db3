/*
 * Inflates the swipe_extended row: a SwipeLayout root that holds an image_6 action image and an
 * extended_panel_2 panel. inflate checks both, then hands the panel to ExtendedPanelBinding.bind,
 * which checks the panel's own children. The single SwipeLayout serves as both rootView and
 * swipeLayout.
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

public final class SwipeExtendedBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final AppCompatImageView itemVideoSwipeableAction;

    /**
     * Built by ExtendedPanelBinding.bind from the extended_panel_2 view.
     */
    @NonNull
    public final ExtendedPanelBinding video;

    public SwipeExtendedBinding(@NonNull SwipeLayout rootView,
            @NonNull SwipeLayout swipeLayout, @NonNull AppCompatImageView image,
            @NonNull ExtendedPanelBinding extendedPanel) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.itemVideoSwipeableAction = image;
        this.video = extendedPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeExtendedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's own view, and parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.swipe_extended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException.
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

            // Errors inside the panel come from ExtendedPanelBinding.bind and name that panel's
            // missing id, not one handled here.
            ExtendedPanelBinding extendedPanelBinding = ExtendedPanelBinding.bind(extendedPanel);

            return new SwipeExtendedBinding(swipeLayout, swipeLayout, image,
                    extendedPanelBinding);
        }
        // id holds image_6 or extended_panel_2, whichever was absent first.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

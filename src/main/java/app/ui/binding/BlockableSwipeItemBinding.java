/*
 * Inflates the blockable swipe row layout and checks that each required view is present before
 * returning a binding. The root is a BlockableSwipeLayout that holds a swipe_action image and an
 * extended_panel include. The panel's own children are looked up in a nested step and packed into
 * a ConstraintScreenBinding, which becomes content. Lookups run in a fixed order inside labeled
 * blocks, and the first absent view breaks out to a throw that names its resource. The same root
 * object backs both rootView and swipeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.stats.InfoBinding;
import androidx.viewbinding.ViewBindings;

import com.qualarel.zumba.widget.BlockableSwipeLayout;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class BlockableSwipeItemBinding implements ViewBinding {
    @NonNull
    public final BlockableSwipeLayout rootView;

    /**
     * Same object as rootView, because inflate passes the root for both.
     */
    @NonNull
    public final BlockableSwipeLayout swipeLayout;

    @NonNull
    public final AppCompatImageView swipeAction;

    /**
     * Binding over the extended_panel include, built from the views found inside it.
     */
    @NonNull
    public final ConstraintScreenBinding content;

    public BlockableSwipeItemBinding(@NonNull BlockableSwipeLayout rootView,
            @NonNull BlockableSwipeLayout swipeLayout, @NonNull AppCompatImageView image,
            @NonNull ConstraintScreenBinding extendedPanel) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.swipeAction = image;
        this.content = extendedPanel;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    @NonNull
    public static BlockableSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the call returns the layout's own root rather
        // than parent. parent still supplies the layout params, and the attach is done by hand
        // below.
        View root = inflater.inflate(R.layout.blockable_swipe_item, parent, false);
        if (attachToParent) {
            // Attaching happens before any lookup, so a later missing-view error leaves the row
            // already added to parent.
            parent.addView(root);
        }
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so on a break it names the view that was missing.
        missingId: {
            // A root of any other type fails here with ClassCastException, before any child lookup
            // runs.
            BlockableSwipeLayout swipeLayout = (BlockableSwipeLayout) root;

            id = R.id.swipe_action;
            // findChildViewById searches the views beneath root, not root itself.
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.extended_panel;
            View extendedPanel = ViewBindings.findChildViewById(root, id);
            if (extendedPanel == null) {
                break missingId;
            }

            // panelId tracks lookups inside the panel separately from id, so the error can be
            // resolved against the panel's resources.
            int panelId;
            missingPanelId: {
                panelId = R.id.action_button;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(extendedPanel,
                        panelId);
                if (iconImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.panel_id;
                // panel_id must be present even though no reference to it is kept.
                if ((FrameLayout) ViewBindings.findChildViewById(extendedPanel, panelId) == null) {
                    break missingPanelId;
                }

                panelId = R.id.logo;
                AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(extendedPanel,
                        panelId);
                if (statusImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.playlist_song_download_progress;
                ProgressBar statusProgress = (ProgressBar) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (statusProgress == null) {
                    break missingPanelId;
                }

                panelId = R.id.playlist_song_downloaded;
                AppCompatImageView secondStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(
                        extendedPanel, panelId);
                if (secondStatusImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.frame;
                FrameLayout statusContainer = (FrameLayout) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (statusContainer == null) {
                    break missingPanelId;
                }

                panelId = R.id.thumbnail;
                AppCompatImageView thirdStatusImage = (AppCompatImageView) ViewBindings.findChildViewById(
                        extendedPanel, panelId);
                if (thirdStatusImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.rating_footer;
                View includeContent = ViewBindings.findChildViewById(extendedPanel, panelId);
                if (includeContent == null) {
                    break missingPanelId;
                }

                // The rating_footer include is wrapped with InfoBinding.bindContent, while the
                // rating include further down uses bindIcon instead.
                InfoBinding contentBinding = InfoBinding.bindContent(includeContent);

                panelId = R.id.song_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (loadingProgress == null) {
                    break missingPanelId;
                }

                panelId = R.id.swipe_panel_title;
                TextView firstText = (TextView) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (firstText == null) {
                    break missingPanelId;
                }

                panelId = R.id.swipe_panel_subtitle;
                TextView secondText = (TextView) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (secondText == null) {
                    break missingPanelId;
                }

                panelId = R.id.swipe_panel_description;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (thirdText == null) {
                    break missingPanelId;
                }

                panelId = R.id.track_is_exclusive;
                AppCompatImageView firstButtonImage = (AppCompatImageView) ViewBindings.findChildViewById(
                        extendedPanel, panelId);
                if (firstButtonImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.track_is_pre_record;
                AppCompatImageView secondButtonImage = (AppCompatImageView) ViewBindings.findChildViewById(
                        extendedPanel, panelId);
                if (secondButtonImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.track_is_pre_release;
                AppCompatImageView thirdButtonImage = (AppCompatImageView) ViewBindings.findChildViewById(
                        extendedPanel, panelId);
                if (thirdButtonImage == null) {
                    break missingPanelId;
                }

                panelId = R.id.track_is_spicy;
                AppCompatImageView fourthButtonImage = (AppCompatImageView) ViewBindings.findChildViewById(
                        extendedPanel, panelId);
                if (fourthButtonImage == null) {
                    break missingPanelId;
                }

                // The panel is cast only after the lookups before it succeed, so a panel that is
                // not a ConstraintLayout throws ClassCastException at this point.
                ConstraintLayout panel = (ConstraintLayout) extendedPanel;

                panelId = R.id.rating;
                View includeIcon = ViewBindings.findChildViewById(extendedPanel, panelId);
                if (includeIcon == null) {
                    break missingPanelId;
                }

                InfoBinding iconBinding = InfoBinding.bindIcon(includeIcon);

                panelId = R.id.swipe_panel_footer;
                TextView fourthText = (TextView) ViewBindings.findChildViewById(extendedPanel, panelId);
                if (fourthText == null) {
                    break missingPanelId;
                }

                // Arguments are positional and many share a type (AppCompatImageView, TextView,
                // ProgressBar). Reordering them still compiles but wires views to the wrong
                // fields.
                ConstraintScreenBinding constraintScreenBinding = new ConstraintScreenBinding(panel, iconImage,
                        statusImage, statusProgress, secondStatusImage, statusContainer, thirdStatusImage,
                        contentBinding, loadingProgress, firstText, secondText, thirdText, firstButtonImage,
                        secondButtonImage, thirdButtonImage, fourthButtonImage, iconBinding, fourthText);

                // root is cast again for rootView, and it is the same object already held as
                // swipeLayout.
                return new BlockableSwipeItemBinding((BlockableSwipeLayout) root, swipeLayout, image,
                        constraintScreenBinding);
            }
            // Reached only by a break out of missingPanelId. Example: if logo is absent, panelId
            // holds R.id.logo and the message ends with the full resource name, package:id/logo.
            String missingPanelId = extendedPanel.getResources().getResourceName(panelId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingPanelId));
        }
        // Reached only by a break out of missingId, with id holding swipe_action or
        // extended_panel, whichever was absent first.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the BlockableSwipeLayout that inflate created, which is the same view as
        // swipeLayout.
        return rootView;
    }
}

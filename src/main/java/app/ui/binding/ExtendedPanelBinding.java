/*
 * Binds an existing panel view whose FrameLayout root holds two images, a content container, title
 * and subtitle texts, and two includes. bind looks each view up in order and wraps include_bottom
 * with InfoBinding.bindIcon. It then builds a StatsBinding of variant 1 from the three images and
 * the rating_footer include inside include_list_bottom. The getters hand out these stored
 * references, and getActions and getVideoBadges return one and the same StatsBinding. A missing
 * view stops bind with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.stats.InfoBinding;
import app.stats.StatsBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class ExtendedPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageLeft;

    /**
     * Holds the image_right view.
     */
    @NonNull
    public final AppCompatImageView itemVideoAction;

    /**
     * Holds the container_content view.
     */
    @NonNull
    public final LinearLayout itemVideoContainer;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Wraps include_bottom, and getFooter returns it.
     */
    @NonNull
    public final InfoBinding trackInfo;

    @NonNull
    public final StatsBinding includeListBottom;

    /**
     * Parameter names follow the layout ids (imageRight, containerContent, includeBottom), while
     * the fields use other names; each is stored as passed.
     */
    public ExtendedPanelBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
            @NonNull LinearLayout containerContent, @NonNull TextView textSubtitle,
            @NonNull TextView textTitle, @NonNull InfoBinding includeBottom,
            @NonNull StatsBinding includeListBottom) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.itemVideoAction = imageRight;
        this.itemVideoContainer = containerContent;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.trackInfo = includeBottom;
        this.includeListBottom = includeListBottom;
    }

    /** The track row include (InfoBinding bindIcon: source icon, name text) under the title. */
    @NonNull
    public InfoBinding getFooter() {
        return trackInfo;
    }

    /** The badge row (StatsBinding type 1: spicy, pre-release and exclusive badges, then the rating footer). */
    @NonNull
    public StatsBinding getActions() {
        return includeListBottom;
    }

    /** The same badge row, read for its rating footer. */
    @NonNull
    public StatsBinding getVideoBadges() {
        return includeListBottom;
    }

    @NonNull
    public TextView getTitleText() {
        return textTitle;
    }

    @NonNull
    public TextView getSubtitleText() {
        return textSubtitle;
    }

    /** The row's leading image (the video thumbnail). */
    @NonNull
    public AppCompatImageView getItemVideoAvatar() {
        return imageLeft;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout, and that cast runs last, after all lookups have passed.
     */
    @NonNull
    public static ExtendedPanelBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        // id changes before each lookup, so a break reports the view that was absent.
        missingId: {
            id = R.id.image_left;
            AppCompatImageView imageLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            AppCompatImageView imageRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.container_content;
            LinearLayout containerContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.include_bottom;
            View includeBottom = ViewBindings.findChildViewById(rootView, id);
            if (includeBottom == null) {
                break missingId;
            }

            // include_bottom is wrapped before include_list_bottom is looked up.
            InfoBinding infoBinding = InfoBinding.bindIcon(includeBottom);
            id = R.id.include_list_bottom;
            View includeListBottom = ViewBindings.findChildViewById(rootView, id);
            if (includeListBottom == null) {
                break missingId;
            }

            // Children of include_list_bottom get their own label and id, so the error resolves
            // against that include's resources.
            int listId;
            missingListId: {
                listId = R.id.list_id;
                AppCompatImageView statsImageStart = (AppCompatImageView) ViewBindings.findChildViewById(
                        includeListBottom, listId);
                if (statsImageStart == null) {
                    break missingListId;
                }

                listId = R.id.list_id_2;
                AppCompatImageView statsImageMiddle = (AppCompatImageView) ViewBindings.findChildViewById(
                        includeListBottom, listId);
                if (statsImageMiddle == null) {
                    break missingListId;
                }

                listId = R.id.list_id_3;
                AppCompatImageView statsImageEnd = (AppCompatImageView) ViewBindings.findChildViewById(
                        includeListBottom, listId);
                if (statsImageEnd == null) {
                    break missingListId;
                }

                listId = R.id.rating_footer;
                View statsContent = ViewBindings.findChildViewById(includeListBottom, listId);
                if (statsContent == null) {
                    break missingListId;
                }

                InfoBinding statsInfo = InfoBinding.bindContent(statsContent);
                // include_list_bottom must be a LinearLayout, and variant 1 is the value passed to
                // StatsBinding for this badge row.
                StatsBinding statsBinding = new StatsBinding((LinearLayout) includeListBottom, statsImageStart,
                        statsImageMiddle, statsImageEnd, statsInfo, 1);

                return new ExtendedPanelBinding((FrameLayout) rootView, imageLeft, imageRight,
                        containerContent, textSubtitle, textTitle, infoBinding, statsBinding);
            }
            // Example: with list_id_2 absent, listId holds R.id.list_id_2 and the message ends in
            // id/list_id_2.
            String missingListId = includeListBottom.getResources().getResourceName(listId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingListId));
        }
        // Reached when a direct lookup fails, with id naming the first missing view; for example,
        // text_title when the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

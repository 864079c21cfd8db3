/*
 * Binds a FrameLayout row that holds a leading image, an end image, a content container and title
 * texts. bind looks up five ids in order and stops at the first missing one with a
 * NullPointerException naming it. Four of the found views are kept, with text_title_2 stored as
 * textTitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class FrameListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageLeft;

    /** The image at the row's end (image_right): the drag handle in the reorder list. */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayout containerContent;

    @NonNull
    public final TextView textTitle;

    /**
     * image comes last in the parameter list, though it is the second view looked up.
     */
    public FrameListItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imageLeft, @NonNull LinearLayout containerContent,
            @NonNull TextView textTitle, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
        this.imageLeft = imageLeft;
        this.containerContent = containerContent;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.image_left;
            AppCompatImageView imageLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            // Stored as image: the drag handle of the reorder list.
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.container_content;
            LinearLayout containerContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            // text_title has to exist for bind to succeed, but the title field is filled from
            // text_title_2 below.
            id = R.id.text_title;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.text_title_2;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // A rootView of another type throws ClassCastException here, after all ids were found.
            return new FrameListItemBinding((FrameLayout) rootView, imageLeft, containerContent,
                    textTitle, image);
        }
        // Example: if container_content is absent, id holds R.id.container_content and the message
        // ends in id/container_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

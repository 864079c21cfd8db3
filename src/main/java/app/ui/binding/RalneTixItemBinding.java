/*
 * Gives typed access to the views of the ralne_tix_item layout, whose root is a FrameLayout.
 * Either inflate overload builds the view tree and passes its root to bind, which looks up the
 * challenge_video views and hands them to the constructor. The constructor then looks up the
 * ralne_tix_item views itself from the same root. All lookups go through find, so an absent id
 * stops construction with a NullPointerException naming that id, and no binding is returned with a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.gameplay.widgets.StarsView;
import com.qualarel.zumba.R;

/** View binding for res/layout/ralne_tix_item.xml, written by hand (no build plugin generates it here). */
public final class RalneTixItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final StarsView starsView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView ralneTixItemTitle;

    @NonNull
    public final TextView ralneTixItemDuration;

    @NonNull
    public final ProgressBar ralneTixItemProgress;

    @NonNull
    public final ImageView ralneTixItemImage;

    @NonNull
    public final View ralneTixItemPlay;

    @NonNull
    public final View ralneTixItemMore;

    /**
     * The six views that are not parameters are found here from rootView rather than in bind, so a
     * direct call to this constructor still needs those ralne_tix_item ids under rootView or it
     * throws.
     */
    public RalneTixItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconImageView, @NonNull AppCompatImageView imageView, @NonNull LinearLayout ratingLayout, @NonNull StarsView starsView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.imageView = imageView;
        this.ratingLayout = ratingLayout;
        this.starsView = starsView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.ralneTixItemTitle = find(rootView, R.id.ralne_tix_item_title);
        this.ralneTixItemDuration = find(rootView, R.id.ralne_tix_item_duration);
        this.ralneTixItemProgress = find(rootView, R.id.ralne_tix_item_progress);
        this.ralneTixItemImage = find(rootView, R.id.ralne_tix_item_image);
        this.ralneTixItemPlay = find(rootView, R.id.ralne_tix_item_play);
        this.ralneTixItemMore = find(rootView, R.id.ralne_tix_item_more);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneTixItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RalneTixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater.inflate returns the parent instead of the new view when it attaches, so
        // the view is inflated unattached and added by hand; root then stays the inflated view
        // that bind searches, while passing parent still lets its layout params be read from the
        // XML.
        View root = inflater.inflate(R.layout.ralne_tix_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneTixItemBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout root is not a FrameLayout; arguments
        // are evaluated left to right, so the first absent id throws and later ids are not
        // checked.
        return new RalneTixItemBinding((FrameLayout) rootView, find(rootView, R.id.challenge_video_icon), find(rootView, R.id.challenge_video_image), find(rootView, R.id.challenge_video_rating_layout), find(rootView, R.id.challenge_video_stars), find(rootView, R.id.challenge_video_subtitle), find(rootView, R.id.challenge_video_title));
    }

    /**
     * T is inferred from the assignment or parameter the result goes to, so a view of the wrong
     * class fails with ClassCastException there, while an absent id fails here with the resource
     * name in the message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or wraps the tip layout and exposes its image, "new" badge, divider, title,
 * description, two video players and the two frames that hold them as typed fields. The lookups
 * happen in bind: each find call is a constructor argument and is evaluated left to right. The
 * public constructor only stores what it is given, so it can also build a binding from views a
 * caller already holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_tip.xml, written by hand (no build plugin generates it here). */
public final class FragmentTipBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it and bind requires it to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView itemTipsImage;

    @NonNull
    public final TextView itemTipsBadgeNew;

    @NonNull
    public final View itemTipsDivider;

    @NonNull
    public final TextView itemTipsTitle;

    @NonNull
    public final TextView itemTipsDescription;

    /**
     * One of two PlayerView instances; itemTipsVideoFull is the other. Each sits in its own
     * container, videoContainer and videoContainerFull.
     */
    @NonNull
    public final PlayerView itemTipsVideo;

    @NonNull
    public final PlayerView itemTipsVideoFull;

    /**
     * Resolved from video_container; the field name matches the ID here, unlike most item_tips_
     * fields, which drop nothing but the underscores.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final FrameLayout videoContainerFull;

    public FragmentTipBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView itemTipsImage, @NonNull TextView itemTipsBadgeNew, @NonNull View itemTipsDivider, @NonNull TextView itemTipsTitle, @NonNull TextView itemTipsDescription, @NonNull PlayerView itemTipsVideo, @NonNull PlayerView itemTipsVideoFull, @NonNull FrameLayout videoContainer, @NonNull FrameLayout videoContainerFull) {
        this.rootView = rootView;
        this.itemTipsImage = itemTipsImage;
        this.itemTipsBadgeNew = itemTipsBadgeNew;
        this.itemTipsDivider = itemTipsDivider;
        this.itemTipsTitle = itemTipsTitle;
        this.itemTipsDescription = itemTipsDescription;
        this.itemTipsVideo = itemTipsVideo;
        this.itemTipsVideoFull = itemTipsVideoFull;
        this.videoContainer = videoContainer;
        this.videoContainerFull = videoContainerFull;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params stay unset.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. The view is added by the explicit addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTipBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the error names the earliest missing ID.
        // For example, if item_tips_title and item_tips_video are both absent, the exception names
        // item_tips_title. Each argument's inferred type is the matching parameter type, so a view
        // of the wrong class throws ClassCastException at this call.
        return new FragmentTipBinding((FrameLayout) rootView, find(rootView, R.id.item_tips_image), find(rootView, R.id.item_tips_badge_new), find(rootView, R.id.item_tips_divider), find(rootView, R.id.item_tips_title), find(rootView, R.id.item_tips_description), find(rootView, R.id.item_tips_video), find(rootView, R.id.item_tips_video_full), find(rootView, R.id.video_container), find(rootView, R.id.video_container_full));
    }

    private static <T extends View> T find(View root, int id) {
        // The inferred T comes from the call site, which is where any type mismatch is caught.
        T view = root.findViewById(id);
        if (view == null) {
            // Reports the resource name, not the integer ID, to make the missing view
            // identifiable.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

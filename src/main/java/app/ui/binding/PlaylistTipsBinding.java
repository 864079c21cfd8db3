/*
 * Exposes the views of the tips layout, rooted in a RelativeLayout: a LinearLayout holder, title,
 * subtitle, a pager container frame, an indicator image, skip text and a ViewPager. inflate builds
 * the layout and hands the root to bind. bind casts the root and looks up all seven children by
 * ID, in constructor-argument order. The constructor stores them without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.qualarel.zumba.R;

/** View binding for res/layout/playlist_tips.xml, written by hand (no build plugin generates it here). */
public final class PlaylistTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout tipsRoot;

    @NonNull
    public final TextView tipsTitle;

    @NonNull
    public final TextView tipsSubtitle;

    @NonNull
    public final FrameLayout tipsPagerContainer;

    @NonNull
    public final ImageView tipsIndicator;

    @NonNull
    public final TextView tipsSkip;

    @NonNull
    public final ViewPager tipsPager;

    /**
     * Parameters follow the same order as the lookups in bind. Swapping two of the same type, such
     * as tipsTitle and tipsSubtitle, would still compile but bind the wrong view.
     */
    public PlaylistTipsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout tipsRoot, @NonNull TextView tipsTitle, @NonNull TextView tipsSubtitle, @NonNull FrameLayout tipsPagerContainer, @NonNull ImageView tipsIndicator, @NonNull TextView tipsSkip, @NonNull ViewPager tipsPager) {
        this.rootView = rootView;
        this.tipsRoot = tipsRoot;
        this.tipsTitle = tipsTitle;
        this.tipsSubtitle = tipsSubtitle;
        this.tipsPagerContainer = tipsPagerContainer;
        this.tipsIndicator = tipsIndicator;
        this.tipsSkip = tipsSkip;
        this.tipsPager = tipsPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the root afterwards means the method returns the layout root,
        // not the parent, even when attached.
        View root = inflater.inflate(R.layout.playlist_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistTipsBinding bind(@NonNull View rootView) {
        // tips_pager must be an androidx ViewPager; a different pager class throws
        // ClassCastException when passed to the constructor.
        return new PlaylistTipsBinding((RelativeLayout) rootView, find(rootView, R.id.tips_root), find(rootView, R.id.tips_title), find(rootView, R.id.tips_subtitle), find(rootView, R.id.tips_pager_container), find(rootView, R.id.tips_indicator), find(rootView, R.id.tips_skip), find(rootView, R.id.tips_pager));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        // Reached for the first absent ID in bind's order, beginning with tips_root.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

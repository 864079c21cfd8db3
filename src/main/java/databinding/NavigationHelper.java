/*
 * Binds the activity_playlist_tips layout: a FrameLayout root holding a ViewPager of tips, a
 * CircleIndicator, and four text views for skip, next, done and a hint. bind finds each child by
 * ID and hands them to the private constructor, which only stores them. inflate creates the tree
 * and always goes through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.qualarel.zumba.R;
import me.relex.circleindicator.CircleIndicator;

/** View binding for res/layout/activity_playlist_tips.xml, written by hand (no build plugin generates it here). */
public final class NavigationHelper implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager tipsViewPager;

    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final TextView tipsSkip;

    @NonNull
    public final TextView tipsNext;

    @NonNull
    public final TextView tipsDone;

    @NonNull
    public final TextView tipsHint;

    /**
     * Private, so every instance comes from bind, and each field has passed the missing-view check
     * in find.
     */
    private NavigationHelper(@NonNull FrameLayout rootView, @NonNull ViewPager tipsViewPager,
            @NonNull CircleIndicator circleIndicator, @NonNull TextView tipsSkip, @NonNull TextView tipsNext,
            @NonNull TextView tipsDone, @NonNull TextView tipsHint) {
        this.rootView = rootView;
        this.tipsViewPager = tipsViewPager;
        this.circleIndicator = circleIndicator;
        this.tipsSkip = tipsSkip;
        this.tipsNext = tipsNext;
        this.tipsDone = tipsDone;
        this.tipsHint = tipsHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationHelper inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching gives the root suitable layout params. addView
        // then attaches it if requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_playlist_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationHelper bind(@NonNull View rootView) {
        // circleIndicator is filled from the tips_pager_indicator ID. Arguments are evaluated top
        // to bottom, so if several IDs are missing, the exception names the first one in this
        // list.
        return new NavigationHelper((FrameLayout) rootView,
                find(rootView, R.id.tips_view_pager),
                find(rootView, R.id.tips_pager_indicator),
                find(rootView, R.id.tips_skip),
                find(rootView, R.id.tips_next),
                find(rootView, R.id.tips_done),
                find(rootView, R.id.tips_hint));
    }

    /**
     * T is inferred from the constructor parameter it feeds, so a child of the wrong class throws
     * ClassCastException at that argument rather than in here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or wraps the leaderboard pager layout, whose root is a LinearLayout. It exposes a
 * ViewPager, a TabLayout and a nested binding for an included button container. bind casts the
 * root and calls the private constructor. The constructor looks up the pager and the tabs, then
 * binds the nested layout from the view with ID button_binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.qualarel.zumba.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for res/layout/fragment_user_leaderboard_pager.xml, written by hand (no build plugin generates it here). */
public final class FragmentUserLeaderboardPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.pager; callers pair it with tabs.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * A nested binding, not a view. It is produced by ButtonContainerBinding.bind from the view
     * found under button_binding.
     */
    @NonNull
    public final ButtonContainerBinding buttonBinding;

    private FragmentUserLeaderboardPagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.pager = find(rootView, R.id.pager);
        this.tabs = find(rootView, R.id.tabs);
        // find runs before ButtonContainerBinding.bind, so a missing button_binding throws here
        // with its resource name and the nested bind is never reached.
        this.buttonBinding = ButtonContainerBinding.bind(find(rootView, R.id.button_binding));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserLeaderboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLeaderboardPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only when asked; parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.fragment_user_leaderboard_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserLeaderboardPagerBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new FragmentUserLeaderboardPagerBinding((LinearLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // Null from findViewById becomes a NullPointerException naming the resource.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

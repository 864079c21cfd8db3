/*
 * Binds the look-back layout, grouping its views as a pair of media3 PlayerViews, a chart and a
 * back button. bind, reached from either inflate overload, calls the private constructor, which
 * resolves each id with find and wraps the results in the nested LookBackPlayers and Chart
 * holders. Any absent id throws a NullPointerException naming it, so no holder is built
 * half-filled.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_ixne_nix.xml, written by hand (no build plugin generates it here). */
public final class FragmentIxneNixBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The two players, the model's video first and the user's recording second. */
    public static final class LookBackPlayers {
        @NonNull
        public final androidx.media3.ui.PlayerView modelPlayerView;

        @NonNull
        public final androidx.media3.ui.PlayerView userPlayerView;

        /**
         * Package-private, so only this binding builds it; it stores the views it is given without
         * checking them.
         */
        LookBackPlayers(@NonNull androidx.media3.ui.PlayerView modelPlayerView, @NonNull androidx.media3.ui.PlayerView userPlayerView) {
            this.modelPlayerView = modelPlayerView;
            this.userPlayerView = userPlayerView;
        }
    }

    /** The score chart under the players. */
    public static final class Chart implements ViewBinding {
        /**
         * The chart view is both the content and the root of this nested binding, as getRoot
         * returns it directly.
         */
        @NonNull
        private final com.qualarel.zumba.widget.GameplayChartView rootView;

        Chart(@NonNull com.qualarel.zumba.widget.GameplayChartView rootView) {
            this.rootView = rootView;
        }

        @Override
        @NonNull
        public com.qualarel.zumba.widget.GameplayChartView getRoot() {
            return rootView;
        }
    }

    @NonNull
    public final LookBackPlayers lookBackPlayers;

    @NonNull
    public final Chart chart;

    @NonNull
    public final View backButton;

    private FragmentIxneNixBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Both ids are resolved before the holder is built, model player first, and find's type is
        // inferred as PlayerView from the constructor parameters.
        this.lookBackPlayers = new LookBackPlayers(find(rootView, R.id.look_back_model_player), find(rootView, R.id.look_back_user_player));
        // find's result type is inferred from the Chart constructor parameter, so the view under
        // this id must be a GameplayChartView.
        this.chart = new Chart(find(rootView, R.id.look_back_chart));
        this.backButton = find(rootView, R.id.look_back_back_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIxneNixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIxneNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params without adding it.
        View root = inflater.inflate(R.layout.fragment_ixne_nix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIxneNixBinding bind(@NonNull View rootView) {
        return new FragmentIxneNixBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

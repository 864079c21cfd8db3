/*
 * Binds the after-gameplay leaderboard layout: a recycler view plus four nested bindings for the
 * views with ids loading_draft_binder, result_wrong_state, no_recent_attempts and progress. bind
 * finds three of them and passes them to the public constructor. The constructor binds
 * no_recent_attempts and progress itself. Each nested binding is made by the matching class's
 * bind, called on the view found by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_after_gameplay_leaderboard.xml, written by hand (no build plugin generates it here). */
public final class FragmentAfterGameplayLeaderboardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Uses ItemNoRecentAttemptsBinding, the same class as noRecentAttempts, on the view with id
     * loading_draft_binder.
     */
    @NonNull
    public final ItemNoRecentAttemptsBinding loadingDraftBinder;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built by BaseProgressBinding.bind on result_wrong_state. That bind only casts to
     * FrameLayout, so the view under this id must be a FrameLayout.
     */
    @NonNull
    public final BaseProgressBinding resultWrongState;

    @NonNull
    public final ItemNoRecentAttemptsBinding noRecentAttempts;

    /**
     * Built by ProgressFrameBinding.bind, from the app.ui.binding package, on the view with id
     * progress.
     */
    @NonNull
    public final ProgressFrameBinding progress;

    /**
     * Public, yet it still searches rootView for no_recent_attempts and progress. A caller
     * building it directly must pass a root containing both, or it throws NullPointerException.
     */
    public FragmentAfterGameplayLeaderboardBinding(@NonNull FrameLayout rootView, @NonNull ItemNoRecentAttemptsBinding loadingDraftBinder, @NonNull RecyclerView recyclerView, @NonNull BaseProgressBinding resultWrongState) {
        this.rootView = rootView;
        this.loadingDraftBinder = loadingDraftBinder;
        this.recyclerView = recyclerView;
        this.resultWrongState = resultWrongState;
        this.noRecentAttempts = ItemNoRecentAttemptsBinding.bind(find(rootView, R.id.no_recent_attempts));
        this.progress = ProgressFrameBinding.bind(find(rootView, R.id.progress));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAfterGameplayLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAfterGameplayLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_after_gameplay_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds loading_draft_binder, then recycler_view, then result_wrong_state; the constructor's
     * two lookups run after these.
     */
    @NonNull
    public static FragmentAfterGameplayLeaderboardBinding bind(@NonNull View rootView) {
        return new FragmentAfterGameplayLeaderboardBinding((FrameLayout) rootView, ItemNoRecentAttemptsBinding.bind(find(rootView, R.id.loading_draft_binder)), find(rootView, R.id.recycler_view), BaseProgressBinding.bind(find(rootView, R.id.result_wrong_state)));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

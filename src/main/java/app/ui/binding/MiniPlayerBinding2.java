/*
 * Wraps an inflated mini player layout and hands out typed references to its views, so callers
 * reach the title, subtitle, progress bars and playback images without repeated lookups. Instances
 * come from inflate, which builds the layout, or from bind, which takes an existing root. bind
 * looks up six children and the constructor looks up three more, so all nine IDs must be present
 * under the root or construction fails with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/mini_player.xml, written by hand (no build plugin generates it here). */
public final class MiniPlayerBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final AppCompatImageView nextIv;

    @NonNull
    public final AppCompatImageView playPauseIv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final View animalView;

    @NonNull
    public final ImageView miniPlayerNextIv;

    @NonNull
    public final ImageView miniPlayerPlayPauseIv;

    public MiniPlayerBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull AppCompatImageView nextIv, @NonNull AppCompatImageView playPauseIv, @NonNull ProgressBar progressBar, @NonNull ProgressBar loadingBar, @NonNull LinearLayout rootView7, @NonNull TextView subtitleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.nextIv = nextIv;
        this.playPauseIv = playPauseIv;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.subtitleTv = subtitleTv;
        // These lookups run inside the constructor, so building the binding directly, without
        // bind, still requires animal_view, mini_player_next_iv and mini_player_play_pause_iv
        // under rootView.
        this.animalView = find(rootView, R.id.animal_view);
        this.miniPlayerNextIv = find(rootView, R.id.mini_player_next_iv);
        this.miniPlayerPlayPauseIv = find(rootView, R.id.mini_player_play_pause_iv);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiniPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiniPlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the next step. So when attachToParent is true, the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniPlayerBinding2 bind(@NonNull View rootView) {
        // The cast to LinearLayout throws ClassCastException if the layout's root is another type,
        // before any child lookup runs.
        return new MiniPlayerBinding2((LinearLayout) rootView, find(rootView, R.id.title_tv_2), find(rootView, R.id.next_iv_2), find(rootView, R.id.play_pause_iv_2), find(rootView, R.id.progress_bar_3), find(rootView, R.id.loading_bar_2), (LinearLayout) rootView, find(rootView, R.id.subtitle_tv_2));
    }

    private static <T extends View> T find(View root, int id) {
        // T is fixed by the parameter or field that receives the result, so a view of the wrong
        // class fails with ClassCastException at the call site rather than here.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

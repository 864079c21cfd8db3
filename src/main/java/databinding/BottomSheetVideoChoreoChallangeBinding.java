/*
 * Gives a bottom sheet typed fields for its three text views: the challenge button, the
 * leaderboard button and the video name. inflate creates the tree, bind finds each view by id, and
 * the public constructor only stores what it receives.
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
import com.qualarel.zumba.R;

/** View binding for res/layout/bottom_sheet_video_choreo_challange.xml, written by hand (no build plugin generates it here). */
public final class BottomSheetVideoChoreoChallangeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A TextView, looked up by id challenge_button.
     */
    @NonNull
    public final TextView challengeButton;

    @NonNull
    public final TextView leaderboardButton;

    @NonNull
    public final TextView videoNameText;

    /**
     * Public and without checks: a direct call skips the id lookups bind performs and stores
     * whatever it is given.
     */
    public BottomSheetVideoChoreoChallangeBinding(@NonNull FrameLayout rootView, @NonNull TextView challengeButton, @NonNull TextView leaderboardButton, @NonNull TextView videoNameText) {
        this.rootView = rootView;
        this.challengeButton = challengeButton;
        this.leaderboardButton = leaderboardButton;
        this.videoNameText = videoNameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVideoChoreoChallangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; the root joins parent only
     * through addView, and parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static BottomSheetVideoChoreoChallangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_video_choreo_challange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up challenge_button, leaderboard_button and video_name_text in that order. The first
     * one absent is named in the NullPointerException.
     */
    @NonNull
    public static BottomSheetVideoChoreoChallangeBinding bind(@NonNull View rootView) {
        return new BottomSheetVideoChoreoChallangeBinding((FrameLayout) rootView, find(rootView, R.id.challenge_button), find(rootView, R.id.leaderboard_button), find(rootView, R.id.video_name_text));
    }

    /**
     * findViewById searches root and all its descendants. A null result becomes a
     * NullPointerException that carries the resource name of the id.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

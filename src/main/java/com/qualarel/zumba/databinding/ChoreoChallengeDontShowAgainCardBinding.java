/*
 * Binds a card that holds a single text view inside a FrameLayout root. bind finds that view and
 * passes it to the private constructor, and inflate creates the tree before calling bind. If the
 * id is absent, the call fails before any binding exists, so bind and inflate are the only ways to
 * get one.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/choreo_challenge_dont_show_again_card.xml, written by hand (no build plugin generates it here). */
public final class ChoreoChallengeDontShowAgainCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView choreChallengeCardDontShowAgain;

    private ChoreoChallengeDontShowAgainCardBinding(@NonNull FrameLayout rootView,
            @NonNull TextView choreChallengeCardDontShowAgain) {
        this.rootView = rootView;
        this.choreChallengeCardDontShowAgain = choreChallengeCardDontShowAgain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoreoChallengeDontShowAgainCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoreoChallengeDontShowAgainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent keeps the root's layout_ attributes, and attaching is done by hand
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.choreo_challenge_dont_show_again_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoreoChallengeDontShowAgainCardBinding bind(@NonNull View rootView) {
        // The root cast and the explicit TextView type argument each throw ClassCastException if
        // the layout does not have those classes.
        return new ChoreoChallengeDontShowAgainCardBinding((FrameLayout) rootView,
                ChoreoChallengeDontShowAgainCardBinding.<TextView>find(rootView, R.id.chore_challenge_card_dont_show_again));
    }

    /**
     * The exception message names the resource found for the id, so a layout that lacks
     * chore_challenge_card_dont_show_again is reported by name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

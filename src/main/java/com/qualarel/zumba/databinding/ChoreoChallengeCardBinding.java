/*
 * Binds a card whose FrameLayout root holds a title, a body text and an image. bind looks them up
 * and the private constructor stores them, so bind and inflate are the only ways to build one. A
 * missing id throws before the constructor runs, so a returned card never has an empty field.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/choreo_challenge_card.xml, written by hand (no build plugin generates it here). */
public final class ChoreoChallengeCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView image;

    private ChoreoChallengeCardBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
            @NonNull TextView body, @NonNull ImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.body = body;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoreoChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoreoChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only, and adding the view is done by hand next, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.choreo_challenge_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoreoChallengeCardBinding bind(@NonNull View rootView) {
        // The explicit type arguments fix the expected class of each lookup. For example, if the
        // view found at R.id.image is not an ImageView, this call throws ClassCastException.
        return new ChoreoChallengeCardBinding((FrameLayout) rootView,
                ChoreoChallengeCardBinding.<TextView>find(rootView, R.id.title),
                ChoreoChallengeCardBinding.<TextView>find(rootView, R.id.body),
                ChoreoChallengeCardBinding.<ImageView>find(rootView, R.id.image));
    }

    /**
     * Throws NullPointerException that names the id's resource, rather than returning null, so
     * each stored view exists.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

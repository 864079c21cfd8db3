/*
 * Wraps the inflated sound-effect dialog layout so its views can be used as typed fields without
 * repeated lookups. Either inflate overload creates the root, bind looks up four views and passes
 * them to the constructor, and the constructor looks up four more itself. Every lookup goes
 * through find, so a layout lacking any of the eight ids fails at binding time with a
 * NullPointerException naming that id.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_sound_effect.xml, written by hand (no build plugin generates it here). */
public final class DialogSoundEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView addSoundEffectText;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView close;

    @NonNull
    public final RecyclerView theList;

    @NonNull
    public final View mainView;

    @NonNull
    public final View cancel;

    @NonNull
    public final View done;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Besides storing the four views it is given, the constructor resolves four more from
     * rootView, so a caller building the binding directly must still pass a root that contains
     * those ids.
     */
    public DialogSoundEffectBinding(@NonNull FrameLayout rootView, @NonNull TextView addSoundEffectText, @NonNull CardView card, @NonNull TextView close, @NonNull RecyclerView theList) {
        this.rootView = rootView;
        this.addSoundEffectText = addSoundEffectText;
        this.card = card;
        this.close = close;
        this.theList = theList;
        this.mainView = find(rootView, R.id.main_view);
        this.cancel = find(rootView, R.id.cancel);
        this.done = find(rootView, R.id.done);
        this.recyclerView = find(rootView, R.id.recycler_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoundEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach fixed to false gives the root layout params derived
        // from parent but leaves it detached; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_sound_effect, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSoundEffectBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException; arguments are
        // evaluated left to right, so the first absent id in this list is the one reported.
        return new DialogSoundEffectBinding((FrameLayout) rootView, find(rootView, R.id.add_sound_effect_text), find(rootView, R.id.card), find(rootView, R.id.close), find(rootView, R.id.the_list));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

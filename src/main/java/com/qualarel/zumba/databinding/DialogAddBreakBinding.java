/*
 * Binds the add-break dialog. bind finds five views and hands them to the constructor, and the
 * constructor finds five more add_break_playlist views on its own. Every way of building one,
 * including direct use of the public constructor, therefore needs all ten ids under the root.
 * inflate creates the tree and then calls bind.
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

/** View binding for res/layout/dialog_add_break.xml, written by hand (no build plugin generates it here). */
public final class DialogAddBreakBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final CardView mainView;

    @NonNull
    public final TextView ok;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView addBreakPlaylistRecycler;

    @NonNull
    public final View addBreakPlaylistMainView;

    @NonNull
    public final TextView addBreakPlaylistTitle;

    @NonNull
    public final View addBreakPlaylistCancel;

    @NonNull
    public final View addBreakPlaylistOk;

    /**
     * Even when a caller passes views it already has, this still runs find on rootView, so it
     * throws NullPointerException if any add_break_playlist id is missing.
     */
    public DialogAddBreakBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel, @NonNull CardView mainView, @NonNull TextView ok, @NonNull RecyclerView recycler, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.mainView = mainView;
        this.ok = ok;
        this.recycler = recycler;
        this.title = title;
        // These lookups search from rootView, not from mainView, so these views may sit anywhere
        // under the root.
        this.addBreakPlaylistRecycler = find(rootView, R.id.add_break_playlist_recycler);
        this.addBreakPlaylistMainView = find(rootView, R.id.add_break_playlist_main_view);
        this.addBreakPlaylistTitle = find(rootView, R.id.add_break_playlist_title);
        this.addBreakPlaylistCancel = find(rootView, R.id.add_break_playlist_cancel);
        this.addBreakPlaylistOk = find(rootView, R.id.add_break_playlist_ok);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddBreakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives LayoutParams only, and attaching is manual, so parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_break, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddBreakBinding bind(@NonNull View rootView) {
        // Each found view fills the constructor parameter at the same position. mainView must be a
        // CardView and recycler a RecyclerView, or this call throws ClassCastException.
        return new DialogAddBreakBinding((FrameLayout) rootView, find(rootView, R.id.cancel_3), find(rootView, R.id.main_view_2), find(rootView, R.id.ok_2), find(rootView, R.id.recycler_2), find(rootView, R.id.title_4));
    }

    /**
     * Returns the view with the caller's inferred type, or throws with the id's resource name, so
     * no field can be null.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Holds a FrameLayout screen with a bar container, an empty-state text, a RecyclerView list, a
 * title, a ProgressFrameBinding include and a divider. The caller supplies these, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerBar;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ProgressFrameBinding include;

    /**
     * Typed as plain View, so a view of any class can be passed.
     */
    @NonNull
    public final View divider;

    /**
     * textEmpty and textTitle are both TextViews, and textEmpty comes first here.
     */
    public RecyclerScreenBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerBar, @NonNull TextView textEmpty,
            @NonNull RecyclerView list, @NonNull TextView textTitle,
            @NonNull ProgressFrameBinding include, @NonNull View divider) {
        this.rootView = rootView;
        this.containerBar = containerBar;
        this.textEmpty = textEmpty;
        this.list = list;
        this.textTitle = textTitle;
        this.include = include;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds a FrameLayout root with a content frame, a media3 PlayerView, a RecyclerView, a toolbar
 * with its title text, and a ProgressFrameBinding include. The caller supplies every reference,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerContent;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RecyclerView recyclerContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textTitle;

    /**
     * Binding of an included layout, so its views are reached through it and not through rootView.
     */
    @NonNull
    public final ProgressFrameBinding include;

    /**
     * rootView and containerContent are both FrameLayouts, so swapping them compiles, and getRoot
     * returns whichever is passed first.
     */
    public PlayerToolbarBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerContent, @NonNull PlayerView playerView,
            @NonNull RecyclerView recyclerContent, @NonNull Toolbar toolbar,
            @NonNull TextView textTitle, @NonNull ProgressFrameBinding include) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.playerView = playerView;
        this.recyclerContent = recyclerContent;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
        this.include = include;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

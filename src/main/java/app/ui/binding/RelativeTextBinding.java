/*
 * Holds a RelativeLayout root with subtitle and title texts supplied by the caller, and getRoot
 * returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Subtitle comes before title, the reverse of LinearTextBinding, and since both are TextViews
     * a swap compiles.
     */
    public RelativeTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView textSubtitle,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Binds a layout whose root is itself a ProgressBar, so the bar is both the only field and the
 * root. Unlike most bindings here, inflate lets LayoutInflater attach the view and then has to
 * find the new bar inside the parent.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/bpm_chart_progress.xml (its root is the progress bar), written by hand. */
public final class BpmChartProgressBinding implements ViewBinding {
    @NonNull
    public final ProgressBar secondBar;

    private BpmChartProgressBinding(@NonNull ProgressBar secondBar) {
        this.secondBar = secondBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return secondBar;
    }

    @NonNull
    public static BpmChartProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** With attachToParent, the bar is added as the parent's last child. */
    @NonNull
    public static BpmChartProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true and a parent, LayoutInflater returns the parent, not the new
        // view, so this result cannot always be bound directly.
        View root = inflater.inflate(R.layout.bpm_chart_progress, parent, attachToParent);
        if (attachToParent && parent != null) {
            // The new bar was appended last: a parent that had 2 children now has 3, and the bar
            // sits at index 2. With a null parent, the inflater returns the bar itself, and it is
            // kept as is.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root);
    }

    @NonNull
    public static BpmChartProgressBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a ProgressBar.
        return new BpmChartProgressBinding((ProgressBar) rootView);
    }
}

/*
 * Binds a layout whose FrameLayout root holds five TextViews: cta, body, title_view, title and
 * message. bind finds the first three and passes them in; the constructor then finds the remaining
 * two on its own from the root.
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

/** View binding for res/layout/urgent_info_dialog.xml, written by hand (no build plugin generates it here). */
public final class UrgentInfoDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cta;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    /**
     * Even when called directly, this constructor needs rootView to contain title and message
     * children, since it looks them up itself; the three views passed in are not checked against
     * rootView.
     */
    public UrgentInfoDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cta, @NonNull TextView body, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cta = cta;
        this.body = body;
        this.titleView = titleView;
        // title and titleView come from different ids, title and title_view, so they are two
        // separate views.
        this.title = find(rootView, R.id.title);
        this.message = find(rootView, R.id.message);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UrgentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UrgentInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.urgent_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UrgentInfoDialogBinding bind(@NonNull View rootView) {
        return new UrgentInfoDialogBinding((FrameLayout) rootView, find(rootView, R.id.cta), find(rootView, R.id.body), find(rootView, R.id.title_view));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

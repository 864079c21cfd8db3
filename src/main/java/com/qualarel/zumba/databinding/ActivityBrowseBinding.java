/*
 * Wraps the browse screen's view tree: inflate creates it, bind finds the two text views by id and
 * passes them to the constructor, and getRoot hands back the RelativeLayout at the top. A missing
 * id stops bind with an exception, so a binding built through bind or inflate holds every view.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity_browse.xml, written by hand (no build plugin generates it here). */
public final class ActivityBrowseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Public, so a caller can also assemble a binding from views it already holds, and no lookup
     * or check happens on this path.
     */
    public ActivityBrowseBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no LayoutParams to build for the root, so the root's
        // layout_ attributes are dropped until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is left to the next step,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
        return new ActivityBrowseBinding((RelativeLayout) rootView, find(rootView, R.id.title_text), find(rootView, R.id.subtitle_text));
    }

    /**
     * T is inferred from where the result is used, so an id whose view has another class fails
     * with ClassCastException at that call site, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

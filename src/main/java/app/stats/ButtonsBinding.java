/*
 * Holds the views of a button-row layout: the root LinearLayout, an inner row and two
 * MaterialButtons, with getRoot returning the root.
 */
package app.stats;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonsBinding implements ViewBinding {
    // Tells which layout this binding wraps.
    public final int type;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Stores its arguments as given; type is recorded, but both branches of getRoot return
     * rootView, so it does not change the result.
     */
    public ButtonsBinding(LinearLayout rootView, LinearLayout buttonRow, MaterialButton primaryButton, MaterialButton secondaryButton, int type) {
        this.type = type;
        this.rootView = rootView;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (type) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}

/*
 * Binds layouts of different shapes through one class and records which shape in variant. bind
 * wraps an existing LinearLayout that holds a MaterialButton (variant 1), and inflate builds the
 * button_text layout around a TextView (variant 2). getRoot uses variant to choose between
 * rootView and view. Java overload resolution on the argument types decides which constructor
 * runs, and so which view lands in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.qualarel.zumba.widget.GameplayChartView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class ButtonTextBinding implements ViewBinding {
    // Layout variant this binding was created for; decides which view is the root.
    public final int variant;

    @NonNull
    public final View view;

    @NonNull
    public final View rootView;

    /**
     * Parameter order here is view first, rootView second, while the other constructor takes
     * rootView first.
     */
    public ButtonTextBinding(@NonNull View view, @NonNull View rootView, int variant) {
        this.variant = variant;
        this.view = view;
        this.rootView = rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.view;
            MaterialButton view = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast happens after the button is found, so a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;
            // root is a LinearLayout, so the (LinearLayout, View, int) constructor is chosen: root
            // goes to rootView and the button goes to view.
            return new ButtonTextBinding(root, view, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // There is no attach flag, so parent only supplies layout params and the caller adds the
        // view itself.
        View root = inflater.inflate(R.layout.button_text, parent, false);
        int id;
        missingId: {
            id = R.id.text_3;
            TextView text = (TextView) ViewBindings.findChildViewById(root, id);
            if (text == null) {
                break missingId;
            }

            LinearLayout layout = (LinearLayout) root;
            // text is not a LinearLayout, so the (View, View, int) constructor is chosen: text
            // becomes view and layout becomes rootView.
            return new ButtonTextBinding(text, layout, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Variants 1 to 3 return rootView. Variants 0, 4 and 6 return view cast to a concrete type
        // and throw ClassCastException if it is another type. Variant 5 and any other value return
        // view as is.
        switch (variant) {
            case 0:
                return (FrameLayout) view;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (GameplayChartView) view;
            case 5:
                return view;
            case 6:
                return (FrameLayout) view;
            default:
                return view;
        }
    }

    public ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull View view, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.view = view;
    }
}

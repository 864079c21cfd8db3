/*
 * Inflates or wraps the item_four_view layout, a LinearLayout with an error code, an error message
 * and a retry button, plus a title, a subtitle and a second button. Lookups are split: bind finds
 * the three error views as constructor arguments, and the constructor finds the other three
 * itself. Both steps throw on a missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/item_four_view.xml, written by hand (no build plugin generates it here). */
public final class ItemFourViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from error_code_2, not from an ID matching the field name.
     */
    @NonNull
    public final TextView errorCode;

    @NonNull
    public final TextView errorMessage;

    /**
     * Resolved from retry_button_2; it is a different view from button.
     */
    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button button;

    /**
     * Public, but it still searches rootView for title, subtitle and button. A root passed in
     * directly must contain those three IDs, or construction throws.
     */
    public ItemFourViewBinding(@NonNull LinearLayout rootView, @NonNull TextView errorCode, @NonNull TextView errorMessage, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        // These lookups run after bind's three. A layout missing both error_code_2 and title
        // therefore reports error_code_2.
        this.title = find(rootView, R.id.title);
        this.subtitle = find(rootView, R.id.subtitle);
        this.button = find(rootView, R.id.button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFourViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFourViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, and attaching happens only through the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_four_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFourViewBinding bind(@NonNull View rootView) {
        // Arguments map error_code_2, error_message_2 and retry_button_2 onto errorCode,
        // errorMessage and retryButton, evaluated left to right.
        return new ItemFourViewBinding((LinearLayout) rootView, find(rootView, R.id.error_code_2), find(rootView, R.id.error_message_2), find(rootView, R.id.retry_button_2));
    }

    private static <T extends View> T find(View root, int id) {
        // A null result is turned into an exception below instead of being stored.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Wraps a layout that is a single TextView, stored both as text and as labelView, with a variant
 * number recording how the binding was made. inflate creates a new text_item view and uses variant
 * 1, while bind wraps a view already in a tree and uses variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class TextItemBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView labelView;

    public TextItemBinding(@NonNull TextView text, @NonNull TextView labelView, int variant) {
        this.variant = variant;
        this.text = text;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every variant uses the same root text view.
        switch (variant) {
            case 0:
                return text;
            default:
                return text;
        }
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the view gets layout params from parent but is not added; the
        // caller attaches it.
        View view = inflater.inflate(R.layout.text_item, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new TextItemBinding(textView, textView, 1);
    }

    /**
     * Binds a text item that is already in a view tree, such as an included layout.
     */
    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if rootView is not itself a TextView, since no child
        // is searched.
        TextView textView = (TextView) rootView;
        return new TextItemBinding(textView, textView, 0);
    }
}

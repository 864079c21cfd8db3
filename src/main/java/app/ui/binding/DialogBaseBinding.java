/*
 * Binds the base dialog layout: an icon, a patterned background image, header, title and message
 * texts, and a positive-button text, all under a FrameLayout root. inflate creates the root from
 * the layout resource. bind resolves all six children by ids spelled like the field names. Each
 * lookup fails fast with a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_base.xml, written by hand (no build plugin generates it here). */
public final class DialogBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView baseDialogIconImage;

    @NonNull
    public final TextView baseDialogHeaderText;

    @NonNull
    public final AppCompatImageView baseDialogPatternBg;

    @NonNull
    public final TextView baseDialogTitleText;

    @NonNull
    public final TextView baseDialogPositiveButtonText;

    @NonNull
    public final TextView baseDialogMessageText;

    /**
     * Assigns fields only, with no lookups. A caller that skips bind must supply six real views in
     * this exact order, because the four TextView parameters would accept one another if swapped.
     */
    public DialogBaseBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView baseDialogIconImage, @NonNull TextView baseDialogHeaderText, @NonNull AppCompatImageView baseDialogPatternBg, @NonNull TextView baseDialogTitleText, @NonNull TextView baseDialogPositiveButtonText, @NonNull TextView baseDialogMessageText) {
        this.rootView = rootView;
        this.baseDialogIconImage = baseDialogIconImage;
        this.baseDialogHeaderText = baseDialogHeaderText;
        this.baseDialogPatternBg = baseDialogPatternBg;
        this.baseDialogTitleText = baseDialogTitleText;
        this.baseDialogPositiveButtonText = baseDialogPositiveButtonText;
        this.baseDialogMessageText = baseDialogMessageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the dialog's own FrameLayout root because attachToRoot is false. When
        // attachToParent is true, parent must be non-null for the following addView.
        View root = inflater.inflate(R.layout.dialog_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseBinding bind(@NonNull View rootView) {
        // These ids use camelCase to match the field names. Both image ids must resolve to
        // AppCompatImageView and the other four to TextView, or the call throws ClassCastException
        // where the argument is passed.
        return new DialogBaseBinding((FrameLayout) rootView, find(rootView, R.id.baseDialogIconImage), find(rootView, R.id.baseDialogHeaderText), find(rootView, R.id.baseDialogPatternBg), find(rootView, R.id.baseDialogTitleText), find(rootView, R.id.baseDialogPositiveButtonText), find(rootView, R.id.baseDialogMessageText));
    }

    /**
     * Finds a required child and throws a NullPointerException carrying the resource name if it is
     * absent.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

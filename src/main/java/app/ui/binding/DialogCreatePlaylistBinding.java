/*
 * Binds the create-playlist dialog: a FrameLayout root with a CardView child, a title, a name
 * EditText, save, add and cancel controls, and two progress frames. bind finds five views and
 * wraps progress_frame_binding in a ProgressFrameBinding before calling the constructor. The
 * constructor then finds four more ids itself. Both steps use find, so any absent id aborts
 * construction with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_create_playlist.xml, written by hand (no build plugin generates it here). */
public final class DialogCreatePlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView dialogRoot;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final ProgressFrameBinding progressFrameBinding;

    /**
     * This is a separate frame from progressFrameBinding. It wraps the view with id
     * progress_binding, which the constructor looks up rather than receives.
     */
    @NonNull
    public final ProgressFrameBinding progressBinding;

    @NonNull
    public final View createDialogRootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Takes six arguments, while four further fields are resolved from rootView here. A direct
     * call therefore also depends on the root containing progress_binding,
     * create_dialog_root_view, add_button and cancel_button.
     */
    public DialogCreatePlaylistBinding(@NonNull FrameLayout rootView, @NonNull CardView dialogRoot, @NonNull TextView titleView, @NonNull EditText nameInput, @NonNull TextView saveButton, @NonNull ProgressFrameBinding progressFrameBinding) {
        this.rootView = rootView;
        this.dialogRoot = dialogRoot;
        this.titleView = titleView;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.progressFrameBinding = progressFrameBinding;
        this.progressBinding = ProgressFrameBinding.bind(find(rootView, R.id.progress_binding));
        this.createDialogRootView = find(rootView, R.id.create_dialog_root_view);
        // The field types set the expected classes: add_button and cancel_button must be Buttons,
        // while save_button only has to be a TextView.
        this.addButton = find(rootView, R.id.add_button);
        this.cancelButton = find(rootView, R.id.cancel_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the FrameLayout root, which bind then
        // casts.
        View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
        // The progress frame is wrapped last because it is the constructor's final parameter. The
        // root cast is evaluated first, so a wrong root type fails before any lookup.
        return new DialogCreatePlaylistBinding((FrameLayout) rootView, find(rootView, R.id.dialog_root), find(rootView, R.id.title_view), find(rootView, R.id.name_input), find(rootView, R.id.save_button), ProgressFrameBinding.bind(find(rootView, R.id.progress_frame_binding)));
    }

    /**
     * Generic required-view lookup. Its NullPointerException message resolves the int id to a
     * resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

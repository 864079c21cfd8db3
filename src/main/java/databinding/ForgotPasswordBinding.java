/*
 * Binds the forgot password screen. It covers the email field and its TextInputLayout wrapper, the
 * reminder button, a scrollable container and a toolbar. It also holds two nested bindings for the
 * loading and success sections. bind finds every view by id, builds the nested bindings with
 * LoadingBinding.bind and ButtonTextBinding.bind on views found by id, and passes them all to the
 * public constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ButtonTextBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.qualarel.zumba.R;

/** View binding for res/layout/forgot_password.xml, written by hand (no build plugin generates it here). */
public final class ForgotPasswordBinding implements ViewBinding {
    /**
     * Unlike the FrameLayout roots elsewhere, this root is a RelativeLayout. bind's cast throws
     * ClassCastException if the layout's top element is a FrameLayout or any other class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final TextInputLayout emailTextInputLayout;

    /**
     * Found by the id remindPasswordTextView but typed MaterialButton, so the view under that id
     * must be a MaterialButton.
     */
    @NonNull
    public final MaterialButton remindPasswordTextView;

    /**
     * Found by the id scrollable_container_detail.
     */
    @NonNull
    public final FrameLayout scrollableContainerDetail;

    /**
     * Found by the id forgotPasswordToolbar. It is the AndroidX Toolbar class, not the platform
     * one.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Built by LoadingBinding.bind on the view with id loading_binding.
     */
    @NonNull
    public final LoadingBinding loadingBinding;

    /**
     * Built by ButtonTextBinding.bind, from the app.ui.binding package, on the view with id
     * success_binding.
     */
    @NonNull
    public final ButtonTextBinding successBinding;

    /**
     * Stores its arguments as given. Unlike some other bindings here, it performs no lookups of
     * its own.
     */
    public ForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText emailEditText, @NonNull TextInputLayout emailTextInputLayout, @NonNull MaterialButton remindPasswordTextView, @NonNull FrameLayout scrollableContainerDetail, @NonNull Toolbar toolbar, @NonNull LoadingBinding loadingBinding, @NonNull ButtonTextBinding successBinding) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.remindPasswordTextView = remindPasswordTextView;
        this.scrollableContainerDetail = scrollableContainerDetail;
        this.toolbar = toolbar;
        this.loadingBinding = loadingBinding;
        this.successBinding = successBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to resolve layout parameters; when attachToParent is true, parent
     * must be non-null for addView.
     */
    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments are evaluated left to right. The nested LoadingBinding and ButtonTextBinding are
     * therefore built only after the plain views before them have been found.
     */
    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        return new ForgotPasswordBinding((RelativeLayout) rootView, find(rootView, R.id.emailEditText), find(rootView, R.id.emailTextInputLayout), find(rootView, R.id.remindPasswordTextView), find(rootView, R.id.scrollable_container_detail), find(rootView, R.id.forgotPasswordToolbar), LoadingBinding.bind(find(rootView, R.id.loading_binding)), ButtonTextBinding.bind(find(rootView, R.id.success_binding)));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Holds the views of a search form under a RelativeLayout root: an EditText with its
 * TextInputLayout, a submit MaterialButton, a toolbar, a FrameLayout container, and nested
 * bindings for content progress and an error block. The constructor only stores these eight
 * references, and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * container is a FrameLayout separate from root, and the binding does not check how the two
     * relate.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    /**
     * contentBinding and errorBinding are whole nested bindings, and their inner views are reached
     * through them.
     */
    @NonNull
    public final ProgressFrameBinding contentBinding;

    @NonNull
    public final ButtonTextBinding errorBinding;

    public SearchFormBinding(@NonNull RelativeLayout root,
            @NonNull EditText input,
            @NonNull TextInputLayout inputLayout,
            @NonNull MaterialButton submitButton,
            @NonNull FrameLayout container,
            @NonNull Toolbar toolbar,
            @NonNull ProgressFrameBinding contentBinding,
            @NonNull ButtonTextBinding errorBinding) {
        this.root = root;
        this.input = input;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.container = container;
        this.toolbar = toolbar;
        this.contentBinding = contentBinding;
        this.errorBinding = errorBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

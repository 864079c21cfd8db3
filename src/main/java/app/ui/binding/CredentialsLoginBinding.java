/*
 * Binds the login form, a RelativeLayout root holding credential inputs, a login button, user
 * details, labels, a scroll container and two nested progress frames. bind looks up sixteen ids
 * ending in _2 plus the progress frame and passes them to the constructor by position. The
 * constructor then finds four more ids from the root on its own. Any missing id stops construction
 * with a NullPointerException naming the resource, so a built instance has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_login_form.xml, written by hand (no build plugin generates it here). */
public final class CredentialsLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout loginBottomContainer;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final TextInputEditText loginEmailEt;

    @NonNull
    public final TextInputLayout loginEmailLayout;

    @NonNull
    public final TextView set;

    @NonNull
    public final LinearLayout loginHelloViews;

    @NonNull
    public final TextView loginHelpTv;

    @NonNull
    public final AppCompatImageView loginLogo;

    @NonNull
    public final TextInputEditText loginPasswordEt;

    @NonNull
    public final TextInputLayout loginPasswordLayout;

    @NonNull
    public final TextView loginProvidersLabel;

    @NonNull
    public final ScrollView loginScrollView;

    @NonNull
    public final RelativeLayout loginScrollViewContent;

    @NonNull
    public final AppCompatImageView loginUserAvatar;

    @NonNull
    public final LinearLayout loginUserLayout;

    @NonNull
    public final TextView loginUserName;

    @NonNull
    public final ProgressFrameBinding progress;

    @NonNull
    public final View contentView;

    @NonNull
    public final FrameLayout loginContainer;

    @NonNull
    public final ProgressFrameBinding progressLayout;

    @NonNull
    public final TextView loginForgotTv;

    /**
     * Many parameters share a type: three are RelativeLayouts and several are TextViews or
     * TextInputEditTexts. A swapped pair would still compile, so this order must stay in step with
     * the argument list in bind.
     */
    public CredentialsLoginBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout loginBottomContainer, @NonNull MaterialButton loginBtn, @NonNull RelativeLayout rootView4, @NonNull TextInputEditText loginEmailEt, @NonNull TextInputLayout loginEmailLayout, @NonNull TextView set, @NonNull LinearLayout loginHelloViews, @NonNull TextView loginHelpTv, @NonNull AppCompatImageView loginLogo, @NonNull TextInputEditText loginPasswordEt, @NonNull TextInputLayout loginPasswordLayout, @NonNull TextView loginProvidersLabel, @NonNull ScrollView loginScrollView, @NonNull RelativeLayout loginScrollViewContent, @NonNull AppCompatImageView loginUserAvatar, @NonNull LinearLayout loginUserLayout, @NonNull TextView loginUserName, @NonNull ProgressFrameBinding progress) {
        this.rootView = rootView;
        this.loginBottomContainer = loginBottomContainer;
        this.loginBtn = loginBtn;
        this.loginEmailEt = loginEmailEt;
        this.loginEmailLayout = loginEmailLayout;
        this.set = set;
        this.loginHelloViews = loginHelloViews;
        this.loginHelpTv = loginHelpTv;
        this.loginLogo = loginLogo;
        this.loginPasswordEt = loginPasswordEt;
        this.loginPasswordLayout = loginPasswordLayout;
        this.loginProvidersLabel = loginProvidersLabel;
        this.loginScrollView = loginScrollView;
        this.loginScrollViewContent = loginScrollViewContent;
        this.loginUserAvatar = loginUserAvatar;
        this.loginUserLayout = loginUserLayout;
        this.loginUserName = loginUserName;
        this.progress = progress;
        // These four fields are not parameters. They are found under rootView here, so a direct
        // caller of the constructor also needs a root that contains content_view, login_container,
        // progress_layout and login_forgot_tv.
        this.contentView = find(rootView, R.id.content_view);
        this.loginContainer = find(rootView, R.id.login_container);
        // progress_layout is a second progress frame, separate from the progress frame bind passes
        // in. Each one gets its own ProgressFrameBinding instance.
        this.progressLayout = ProgressFrameBinding.bind(find(rootView, R.id.progress_layout));
        this.loginForgotTv = find(rootView, R.id.login_forgot_tv);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CredentialsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CredentialsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the RelativeLayout root that bind
        // casts. Adding to parent happens next, only when asked.
        View root = inflater.inflate(R.layout.fragment_login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CredentialsLoginBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right. The root cast happens first, so a wrong root type
        // fails before any lookup, and the progress frame is bound last to match the final
        // parameter.
        return new CredentialsLoginBinding((RelativeLayout) rootView, find(rootView, R.id.login_bottom_container_2), find(rootView, R.id.login_btn_2), (RelativeLayout) rootView, find(rootView, R.id.login_email_et_2), find(rootView, R.id.login_email_layout_2), find(rootView, R.id.set_2), find(rootView, R.id.login_hello_views_2), find(rootView, R.id.login_help_tv_2), find(rootView, R.id.login_logo_2), find(rootView, R.id.login_password_et_2), find(rootView, R.id.login_password_layout_2), find(rootView, R.id.login_providers_label_2), find(rootView, R.id.login_scroll_view_2), find(rootView, R.id.login_scroll_view_content_2), find(rootView, R.id.login_user_avatar_2), find(rootView, R.id.login_user_layout_2), find(rootView, R.id.login_user_name_2), ProgressFrameBinding.bind(find(rootView, R.id.progress)));
    }

    /**
     * Infers the view type from the target parameter. A missing id becomes a NullPointerException
     * whose message carries the resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Gives typed access to the views of the activity_webview layout. Both inflate forms load the
 * layout and then pass its root to bind, which looks up the toolbar, web view and loader by id. A
 * missing view fails at that moment rather than on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity_webview.xml, written by hand (no build plugin generates it here). */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView container;

    @NonNull
    public final ProgressBar loader;

    public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull WebView container, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.loader = loader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps root as the layout's own root, which
        // bind casts; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // The layout root must be a RelativeLayout, and the webView id fills the container field.
        return new WebViewBinding((RelativeLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.webView), find(rootView, R.id.loader));
    }

    /**
     * T is inferred from the constructor parameter, so a view of the wrong class fails with a
     * ClassCastException in bind, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the full resource name of the id, so the failing lookup is
            // identifiable.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

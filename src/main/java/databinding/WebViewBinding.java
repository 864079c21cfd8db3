/*
 * Inflates or wraps the web view layout: a FrameLayout root with a toolbar, a WebView and a
 * progress bar. bind casts the root, and the private constructor looks up all three views by id in
 * field order. The first one missing stops construction with a NullPointerException naming its
 * resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/web_view.xml, written by hand (no build plugin generates it here). */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar webviewProgress;

    private WebViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.webView = find(rootView, R.id.web_view);
        this.webviewProgress = find(rootView, R.id.webview_progress);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attaching off gives the root layout params from the parent while
        // keeping the inflated root as the result. addView then attaches it, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        return new WebViewBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // findViewById searches root and all its descendants, so the views may sit at any depth in
        // the layout.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

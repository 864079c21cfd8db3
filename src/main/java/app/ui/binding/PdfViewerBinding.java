/*
 * Exposes the PDF viewer layout's viewer view, toolbar and progress bar from a LinearLayout root.
 * bind casts the root and resolves the three children by ID, and the constructor keeps them. The
 * viewer is held only as a plain View, so its field gives no access to viewer-specific methods
 * without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity_pdf_viewer.xml, written by hand (no build plugin generates it here). */
public final class PdfViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View pdfViewer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * bind passes the root twice, and rootView is the value returned by getRoot.
     */
    public PdfViewerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull View pdfViewer, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.pdfViewer = pdfViewer;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerBinding bind(@NonNull View rootView) {
        // The toolbar must be an androidx Toolbar; a platform Toolbar under pdfToolbar fails with
        // ClassCastException when passed to the constructor.
        return new PdfViewerBinding((LinearLayout) rootView, (LinearLayout) rootView, find(rootView, R.id.pdfViewer), find(rootView, R.id.pdfToolbar), find(rootView, R.id.pdfProgressBar));
    }

    private static <T extends View> T find(View root, int id) {
        // findViewById searches the root and all its descendants, so the IDs may sit at any depth.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

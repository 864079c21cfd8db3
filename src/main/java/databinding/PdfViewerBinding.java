/*
 * Binds the pdf_viewer layout: a FrameLayout root holding a toolbar, a PdfViewer widget and a
 * progress bar. The private constructor finds all three children itself. bind is therefore a root
 * cast followed by construction, and it fails on any missing or wrongly typed child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.bhuvaneshw.pdf.PdfViewer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/pdf_viewer.xml, written by hand (no build plugin generates it here). */
public final class PdfViewerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PdfViewer pdfView;

    @NonNull
    public final ProgressBar progressBar;

    private PdfViewerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The field is the AndroidX Toolbar, so the layout must declare that class. A platform
        // android.widget.Toolbar with this ID would throw ClassCastException.
        this.toolbar = find(rootView, R.id.toolbar);
        this.pdfView = find(rootView, R.id.pdf_view);
        this.progressBar = find(rootView, R.id.progress_bar);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params; addView attaches the view when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerBinding bind(@NonNull View rootView) {
        return new PdfViewerBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

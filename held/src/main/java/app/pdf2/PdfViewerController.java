/*
 * Ties a PdfViewer to its activity. The viewer's minimum and maximum page scale are copied into a
 * PageScale once, at construction, so later changes to those limits are not seen here. scaleReady
 * starts false.
 */
package app.pdf2;

import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.bhuvaneshw.pdf.PdfViewer;

public final class PdfViewerController {

    public final PdfViewer pdfViewer;
    public final PdfViewerActivity pdfViewerActivity;
    public boolean scaleReady;
    public final PageScale pageScale;

    public PdfViewerController(PdfViewer pdfViewer, PdfViewerActivity pdfViewerActivity) {
        this.pdfViewer = pdfViewer;
        this.pdfViewerActivity = pdfViewerActivity;
        this.pageScale = new PageScale(pdfViewer.getMinPageScale(), pdfViewer.getMaxPageScale());
    }
}

/*
 * Pushes a new page scale to a PdfViewer and then initialises each listener's PageScale once: the
 * first update that reaches a listener marks it scaleReady, and later updates only change the
 * viewer.
 */
package app.pdf;

import com.bhuvaneshw.pdf.PdfViewer;

import java.util.ArrayList;

import app.pdf2.PageScale;
import app.pdf2.PdfViewerController;

import kotlin.collections.B_2;

public final class ScaleUpdateTask
    implements Runnable
{
    public final PdfJsBridge holder;
    public final float scale;
    public final String scaleValue;

    public ScaleUpdateTask(PdfJsBridge holder, float f, String str)
    {
        this.holder = holder;
        scale = f;
        scaleValue = str;
    }

    @Override
    public final void run()
    {
        PdfViewer viewer = holder.viewer;
        float f = scale;
        viewer.setCurrentPageScale$core_release(f);
        viewer.setCurrentPageScaleValue$core_release(scaleValue);
        for (PdfViewerController pdfviewer : viewer.getListeners$core_release()) {
            if (!pdfviewer.scaleReady)
            {
                PageScale pagescale = pdfviewer.pageScale;
                // A scale of zero or below skips the candidates and keeps the previous
                // currentScale.
                if (f > 0.0F)
                {
                    pagescale.currentScale = f;
                    // Candidate scales around the current one, kept only within the allowed range
                    Iterable scales = B_2.j(new Float[] { Float.valueOf(f * 0.75F), Float.valueOf(f), Float.valueOf(f * 1.5F), Float.valueOf(f * 2.5F) });
                    ArrayList valid = new ArrayList();
                    for (Object value : scales)
                    {
                        float f2 = ((Number) value).floatValue();
                        // Bounds are inclusive; with f 2, min 0.5 and max 4 the candidates 1.5, 2,
                        // 3 and 5 keep 1.5, 2 and 3.
                        if ((f2 <= pagescale.maxScale) && (pagescale.minScale <= f2)) {
                            valid.add(value);
                        }
                    }
                    pagescale.tag = valid;
                }
                else
                {
                    pagescale.getClass();
                }
                // Set even after a non-positive scale, so no later update fills this PageScale.
                pdfviewer.scaleReady = true;
            }
        }
    }
}

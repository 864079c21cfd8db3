/*
 * Applies a page scale reported as a Float to a PdfViewer through one of three setters chosen by
 * caseId; a null value falls back to one of the viewer's own fields. Every case returns Unit.
 */
package app.pdf;

import com.bhuvaneshw.pdf.PdfViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleChangeListener
    implements Function1
{
    // 0: default scale, 1: minimum scale, otherwise maximum scale
    public final int caseId;
    public final PdfViewer viewer;

    public ScaleChangeListener(PdfViewer pdfViewer, int i)
    {
        caseId = i;
        viewer = pdfViewer;
    }

    @Override
    public final Object invoke(Object obj)
    {
        PdfViewer pdfViewer = viewer;
        int i = caseId;
        Float float1 = (Float)obj;
        float f;
        switch (i)
        {
        default:
            if (float1 != null)
            {
                xj.f_2 companion = PdfViewer.a0;
                f = float1.floatValue();
            }
            else
            {
                // Null keeps the viewer's Q field as the maximum.
                f = pdfViewer.Q;
            }
            pdfViewer.setActualMaxPageScale$core_release(f);
            return Unit.INSTANCE;
        case 1:
            if (float1 != null)
            {
                xj.f_2 companion = PdfViewer.a0;
                f = float1.floatValue();
            }
            else
            {
                // Null falls back to the P field, so invoke(null) on caseId 1 sets the minimum
                // from P while invoke(1.5f) sets it to 1.5.
                f = pdfViewer.P;
            }
            pdfViewer.setActualMinPageScale$core_release(f);
            return Unit.INSTANCE;
        case 0:
        }
        if (float1 != null)
        {
            xj.f_2 companion = PdfViewer.a0;
            f = float1.floatValue();
        }
        else
        {
            f = pdfViewer.R;
        }
        pdfViewer.setActualDefaultPageScale$core_release(f);
        // Only the default-scale case follows up with a call to i, passing R.
        pdfViewer.i(pdfViewer.R);
        return Unit.INSTANCE;
    }
}

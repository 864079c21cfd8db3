/*
 * Carries one deferred UI action as a Runnable, picked by caseId, with two untyped arguments that
 * are cast only when run() executes, so a wrong type surfaces then as a ClassCastException.
 */
package app.pdf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.launch.IntentLauncher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredAction
    implements Runnable
{
    public final int caseId;
    public final Object objectArg;
    public final Object viewArg;
    public final int intArg;

    /**
     * General form; any caseId outside 0 to 2 sets a typeface, with intArg as the style.
     */
    public DeferredAction(Object viewArg, Object objectArg, int intArg, int caseId)
    {
        this.caseId = caseId;
        this.viewArg = viewArg;
        this.objectArg = objectArg;
        this.intArg = intArg;
    }

    /**
     * Fixes caseId 2, so the arguments reach the BottomSheetBehavior call.
     */
    public DeferredAction(BottomSheetBehavior objectArg, View viewArg, int intArg)
    {
        caseId = 2;
        this.objectArg = objectArg;
        this.viewArg = viewArg;
        this.intArg = intArg;
    }

    @Override
    public final void run()
    {
        switch (caseId)
        {
        default:
            Typeface typeface = (Typeface)objectArg;
            int i = intArg;
            ((TextView)viewArg).setTypeface(typeface, i);
            return;
        case 2:
            ((BottomSheetBehavior)objectArg).F((View)viewArg, intArg, false);
            return;
        case 1:
            Intent localIntent = (Intent)objectArg;
            int j = intArg;
            ((IntentLauncher)viewArg).launch(localIntent, j);
            return;
        // Case 0 leaves the switch for the page check below, where objectArg is a PdfJsBridge,
        // viewArg a PlayerViewModel and intArg the page number.
        case 0:
        }
        // Runs the pending action only if the viewer is not already on the target page
        if (((PdfJsBridge)objectArg).viewer.getCurrentPage() != intArg)
        {
            ((PlayerViewModel)viewArg).run();
            return;
        }
    }
}

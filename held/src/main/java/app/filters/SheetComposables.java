/*
 * Holds two composable bodies in one Function2 class, picked by switchingId. Id 0 emits nothing
 * and only honours skipping. Any other id returns an F_2 made of four zeros, built inside a
 * replace group. The two shared instances are created once, when the class loads.
 */
package app.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import L.F_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetComposables implements Function2 {
    public static final SheetComposables lambdaZero;
    public static final SheetComposables lambdaOne;
    /**
     * 0 picks the skip-only body; every other value, 1 included, picks the default branch.
     */
    public final int switchingId;

    static {
        SheetComposables sheetComposables = new SheetComposables(0);
        lambdaZero = sheetComposables;
        SheetComposables sheetComposables2 = new SheetComposables(1);
        lambdaOne = sheetComposables2;
    }

    public SheetComposables(int n) {
        this.switchingId = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        float f;
        switch (this.switchingId) {
            case 0: {
                Composer composer = (Composer)object;
                // Skips the group when nothing changed and the composer allows skipping.
                if ((((Number)object2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                // Returns Unit.a whether or not the group was skipped.
                return Unit.a;
            }
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The group is opened and closed around the value so the composition's groups stay
                // balanced; removing only one of the two calls would leave them unbalanced.
                composerImpl.startReplaceGroup(-401311365);
                f = 0.0f;
                F_2 padding = new F_2(f,f,f,f);
                composerImpl.endReplaceGroup();
                return padding;
            }
        }
    }
}

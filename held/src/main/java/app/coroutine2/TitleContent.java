/*
 * Renders one composable title through a shared instance, the body that ContentPair.contentTwo
 * wraps. When the call may not be skipped, it builds the title with StringUtils.localize from a
 * string resource read through the composer. It then reads the text styles in a replace group and
 * draws the title with TextComposable.Text in the buttonBigBold typography.
 */
package app.coroutine2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.resources.DebugLog;
import app.text.StringUtils;
import app.theme.TextStyles;
import app.theme.Typography;
import app.ui.lambda.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) num).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The resource is read through the composer, so this lookup takes part in the current
            // composition.
            String title = StringUtils.localize("getDefault(...)", DebugLog.string(composer2, 2131886481), "toUpperCase(...)");
            ComposerImpl composerImpl2 = (ComposerImpl) composer2;
            // Reads the current text styles inside their own group.
            composerImpl2.startReplaceGroup(340622473);
            composerImpl2.consume(TextStyles.stylesCache);
            composerImpl2.endReplaceGroup();
            // Only the title, the buttonBigBold style and the composer are chosen here, and the
            // call always returns Unit.
            TextComposable.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Typography.buttonBigBold, composer2, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}

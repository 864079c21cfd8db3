/*
 * Returns a TabIndicatorHelper for a given instance after checking that the instance has the type
 * its index expects. The instance itself is never handed to the result, and only the int, 17 or
 * 18, depends on the index.
 */
package app.injection2;

import app.ui.indicator.TabIndicatorHelper;
import app.urgent.UrgentInfoDialogFragment;
import app.video.bottomsheet.VideoUnavailableBottomSheet;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.services.ClearUserDataWorker;
import app.events2.ProviderFactory;
import app.events2.EventHandler;

public final class ClassInjectorFactory implements ProviderFactory {
    public final int index;
    public ClassInjectorFactory(int index) {
        this.index = index;
    }

    // The getClass() calls reject a null instance before an injector is created.
    @Override
    public final EventHandler create(Object obj) {
        // Indexes 0 to 2 expect VideoUnavailableBottomSheet and give 17. Index 3 expects
        // ClearUserDataWorker, 4 expects FenmeLioJobService, and any other index expects
        // UrgentInfoDialogFragment, all giving 18. A non-null obj of another type throws
        // ClassCastException at the cast.
        switch (index) {
            case 0:
                ((VideoUnavailableBottomSheet) obj).getClass();
                return new TabIndicatorHelper(17);

            case 1:
                ((VideoUnavailableBottomSheet) obj).getClass();
                return new TabIndicatorHelper(17);

            case 2:
                ((VideoUnavailableBottomSheet) obj).getClass();
                return new TabIndicatorHelper(17);

            case 3:
                ((ClearUserDataWorker) obj).getClass();
                return new TabIndicatorHelper(18);

            case 4:
                ((FenmeLioJobService) obj).getClass();
                return new TabIndicatorHelper(18);

            default:
                ((UrgentInfoDialogFragment) obj).getClass();
                return new TabIndicatorHelper(18);
        }
    }
}

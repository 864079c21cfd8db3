/*
 * Delivers a fixed timeline to a PlayerListener: every kind calls onTimelineChanged with the
 * stored timeline and a second argument of 1.
 */
package app.cast4;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import app.player.PlayerListener;
import app.player.Timeline;

public final class PlayerEventNotifier implements AppRatePresenter {
    public final int kind;
    public final Timeline timeline;

    public PlayerEventNotifier(Timeline timeline, int i) {
        this.kind = i;
        this.timeline = timeline;
    }

    /**
     * The timeline is the one captured at construction, so a listener sees that snapshot and not
     * any later one.
     */
    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerListener playerListener = (PlayerListener) obj;
        switch (i) {
            case 0:
                playerListener.onTimelineChanged(this.timeline, 1);
                break;
            default:
                playerListener.onTimelineChanged(this.timeline, 1);
                break;
        }
    }
}

/*
 * ImageLoadListener whose event and error callbacks do nothing; INSTANCE is one shared instance
 * for callers needing a listener.
 */
package app.ui4;

import app.pipeline.ErrorEvent;
import app.pipeline.Event;
import app.pipeline.ImageLoadListener;

public final class NoOpListener implements ImageLoadListener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    public final void onEvent(Event event) {
    }

    public final void onError(ErrorEvent errorEvent) {
    }
}

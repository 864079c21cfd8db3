/*
 * Holds one EventSubject, created for each holder instance by LayoutUtils.newCheckedInstance.
 */
package app.choreo2;

import app.ui.layout.LayoutUtils;
import app.events.EventSubject;

public final class EventSubjectHolder {
    public final EventSubject subject = LayoutUtils.newCheckedInstance("create(...)");
}

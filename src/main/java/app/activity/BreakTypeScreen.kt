package app.activity

/** The add-break dialog's screen-view event (AnalyticsAction.BREAK), tracked through AnalyticsTracker.sendScreen. */
typealias BreakTypeScreen = app.analytics2.ScreenView

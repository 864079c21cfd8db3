package tracker

/**
 * An event that the analytics trackers report.
 */
interface TrackedEvent

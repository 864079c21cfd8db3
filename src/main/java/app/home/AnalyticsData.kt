/*
 * Carries a media item's name and categories into the rating analytics events.
 */
package app.home

data class AnalyticsData(val categories: String, val mediaName: String)

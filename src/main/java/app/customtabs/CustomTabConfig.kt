package app.customtabs

import android.graphics.Bitmap

/**
 * What a Custom Tab is opened with: the page, the toolbar colour and close icon, and what runs
 * instead when no browser on the device offers Custom Tabs.
 */
class CustomTabConfig(
    val url: String,
    val toolbarColor: Int?,
    val closeIcon: Bitmap?,
    val fallback: () -> Unit,
)

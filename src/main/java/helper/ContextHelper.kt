package helper

import android.content.Context

/**
 * Holds the application context for App; the graph builds a new one on every inject.
 */
class ContextHelper(@JvmField val context: Context)

/*
 * Wraps an Android Context in a single read-only property.
 */
package app.images

import android.content.Context

class ContextHolder(val context: Context)

package api.client

import android.content.Context

/** Built by the app graph (CoreServiceProvider kind 18) from the application context. */
class ApiClientProvider(@JvmField val context: Context)

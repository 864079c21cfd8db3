/*
 * Handles API responses in one of three ways chosen by kind. Kinds 0 and 1 delete cached upload
 * files once the server reports success: one AudioSession file, or every file in a Report list.
 * Any other kind copies token fields from the JSON body into a TokenRefreshResult.
 */
package app.response

import app.auth.TokenRefreshResult
import app.network.ApiCallback
import app.network.ApiResponse
import app.report.Report
import app.ui.UiHelpers
import org.json.JSONException

internal class ResponseCallback(private val payload: Any?, private val kind: Int) :
    ApiCallback {
  override fun onResponse(response: ApiResponse) {
    when (kind) {
      0 -> {
        val b = payload as AudioSession
        try {
          if (response.error == null) {
            val d = response.jsonObject
            // getBoolean throws JSONException when "success" is missing or not a boolean; the
            // catch below then leaves the cached files in place.
            if (d?.getBoolean("success") == true) {
              UiHelpers.deleteCachedFile(b.fileName)
            }
          }
        } catch (e: JSONException) {
        }
      }
      1 -> {
        val b = payload as ArrayList<Report>
        try {
          if (response.error == null) {
            val d = response.jsonObject
            if (d?.getBoolean("success") == true) {
              // Files are deleted one by one, so an exception part way through leaves the
              // remaining reports' files cached.
              for (i in b) {
                UiHelpers.deleteCachedFile(i.fileName)
              }
            }
          }
        } catch (e: JSONException) {}
      }
      else -> {
        val b = payload as TokenRefreshResult
        val d = response.jsonObject
        // The opt getters never throw: a missing string becomes an empty string, and missing
        // numbers become 0, except graphDomain, which becomes null.
        if (d != null) {
          b.accessToken = d.optString("access_token")
          b.expiresAt = d.optInt("expires_at")
          b.expiresIn = d.optInt("expires_in")
          b.dataAccessExpirationTime = d.optLong("data_access_expiration_time")
          b.graphDomain = d.optString("graph_domain", null)
        }
      }
    }
  }
}

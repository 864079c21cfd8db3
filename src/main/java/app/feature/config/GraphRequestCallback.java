/*
 * Reports a request's outcome: a FacebookException on failure, a JSONObject on success.
 */
package app.feature.config;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface GraphRequestCallback {
   void onError(FacebookException error);

   void onSuccess(JSONObject response);
}

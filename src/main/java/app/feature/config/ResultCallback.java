/*
 * Receives a result Bundle together with a FacebookException in one call.
 */
package app.feature.config;

import android.os.Bundle;

import com.facebook.FacebookException;

public interface ResultCallback {
   void onResult(Bundle values, FacebookException error);
}

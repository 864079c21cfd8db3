/*
 * Holds token details in a static instance slot; getAccessToken returns the token only while
 * AppContextHolder.initialized is set and SdkInitState.isReady() is true, and null otherwise.
 */
package app.feature.config;

import sdk.AppContextHolder;
import sdk.SdkInitState;

public final class AccessTokenCache {
   public static AccessTokenCache instance;
   public String accessToken;
   public String applicationId;
   public boolean dataAccessExpired;
   public long expiresAt;
   public String userId;

   public final String getAccessToken() {
      String token;
      if(AppContextHolder.initialized.get() && SdkInitState.isReady()) {
         token = this.accessToken;
      } else {
         token = null;
      }

      return token;
   }
}

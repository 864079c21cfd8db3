/*
 * Builds the body of an OAuth 2.0 refresh-token request from one token, filling in the client
 * credentials from AppConstants at construction.
 */
package com.qualarel.zumba.api.model;

import com.qualarel.zumba.AppConstants;

public class RefreshTokenRequest {
    public final String refreshToken;
    public final String clientId;
    public final String clientSecret;
    public final String grantType;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
        this.clientId = AppConstants.getClientId2();
        this.clientSecret = AppConstants.getClientSecret2();
        // The grant type is constant, so only the token differs between instances.
        this.grantType = "refresh_token";
    }
}

// Stand-in for the Firebase Authentication SDK (com.google.firebase:firebase-auth), which no registry here serves.
// The token of the signed-in user.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

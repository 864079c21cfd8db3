// Stand-in for the Firebase Authentication SDK (com.google.firebase:firebase-auth), which no registry here serves.
// The outcome of a sign-in: the user now signed in.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

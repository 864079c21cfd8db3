// Stand-in for the Firebase Authentication SDK (com.google.firebase:firebase-auth), which no registry here serves.
// The user signed in on this device: an id and the token it signed in with. It carries no other rights.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String token;

    FirebaseUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }
}

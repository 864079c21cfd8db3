// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which no registry here serves.
// Receives the value at a location when it is first read and after each change, on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

/*
 * Base listener that holds the remote media client of the current cast session. The client is
 * taken from the session's field j when a session connects, and cleared when the session ends or a
 * null session arrives. The other two callbacks do nothing by default.
 */
package app.cast6;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.C_2;

import app.cast5.d_2;

import app.ui.playlist.f_2;

public abstract class CastSessionListener {

    private f_2 remoteMediaClient;

    public f_2 getRemoteMediaClient() {
        return this.remoteMediaClient;
    }

    public void onMediaStatusUpdated() {
    }

    public void onSendingRemoteMediaRequest() {
    }

    public void onSessionConnected(@NonNull d_2 session) {
        if (session != null) {
            C_2.e();
            this.remoteMediaClient = session.j;
        } else {
            this.remoteMediaClient = null;
        }
    }

    public void onSessionEnded() {
        this.remoteMediaClient = null;
    }
}

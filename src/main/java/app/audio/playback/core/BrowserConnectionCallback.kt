package app.audio.playback.core

import android.support.v4.media.MediaBrowserCompat

/**
 * The callback of AudioService's own media browser connection (rule 3: it connects only to keep the service bound
 * as a browser client; nothing is read on connect, suspend or failure).
 */
class BrowserConnectionCallback : MediaBrowserCompat.ConnectionCallback()

package com.qualarel.zumba.cast.listener

import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Remote media client callback with empty handlers; subclasses override only the events they use.
 */
open class RemoteMediaClientEvents : RemoteMediaClient.Callback()

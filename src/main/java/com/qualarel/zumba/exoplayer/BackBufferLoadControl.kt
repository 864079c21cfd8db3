/*
 * Default load control that also keeps 12 seconds of already-played media for backward seeks.
 */
package com.qualarel.zumba.exoplayer

import com.google.android.exoplayer2.DefaultLoadControl

import java.util.concurrent.TimeUnit

class BackBufferLoadControl : DefaultLoadControl() {
    override fun getBackBufferDurationUs() = TimeUnit.SECONDS.toMicros(12)
}

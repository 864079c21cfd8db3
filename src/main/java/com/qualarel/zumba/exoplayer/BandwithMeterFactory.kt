/*
 * Builds the bandwidth meter used for HLS playback. The initial bitrate estimate is set only when
 * the network status manager reports good quality; otherwise the builder's own default estimate
 * stays in place.
 */
package com.qualarel.zumba.exoplayer

import android.content.Context

import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.utils.NetworkStatusManager
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

import javax.inject.Inject

class BandwithMeterFactory @Inject constructor(@Dagger.ForApplication private val context: Context,
                                                private val networkStatusManager: NetworkStatusManager) {

    fun hlsBandwidthMeter(): DefaultBandwidthMeter {
        val builder = DefaultBandwidthMeter.Builder(context)

        if (networkStatusManager.isGoodNetworkQuality) {
            builder.setInitialBitrateEstimate(GOOD_QUALITY_BITRATE)
        }
        return builder.build()
    }

    companion object {
        /**
         * Interpreted in bits per second, the unit setInitialBitrateEstimate takes.
         */
        private const val GOOD_QUALITY_BITRATE : Long = 2621440
    }
}

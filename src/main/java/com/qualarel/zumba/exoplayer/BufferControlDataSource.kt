/*
 * Wraps the OkHttp data source so reads can be paused: while offline mode is on, read returns 0
 * instead of fetching. The factory gives each new source a Referer header and records it. One
 * setOfflineMode call then reaches every source created since the last clearSources.
 */
package com.qualarel.zumba.exoplayer

import android.content.Context

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource

import okhttp3.OkHttpClient

class BufferControlDataSource(context: Context, callFactory: OkHttpClient) : OkHttpDataSource(callFactory, context.packageName, null) {
    private var isOfflineMode = false

    fun setOfflineMode(offlineMode: Boolean) {
        this.isOfflineMode = offlineMode
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A result of 0 means a zero-length read, not end of input, which would be -1.
        return if (isOfflineMode) {
            0
        } else super.read(buffer, offset, readLength)
    }

    class Factory(private val context: Context, private val callFactory: OkHttpClient) : DataSource.Factory {

        private val hlsSources: MutableSet<BufferControlDataSource> = HashSet()

        override fun createDataSource(): DataSource {
            return BufferControlDataSource(context, callFactory).apply {
                setRequestProperty(REFERER, ZUMBA)
                hlsSources.add(this)
            }
        }

        fun setOfflineMode(isOffline: Boolean) {
            hlsSources.forEach{
                it.setOfflineMode(isOffline)
            }
        }

        fun clearSources() {
            hlsSources.clear()
        }

        companion object {
            private const val ZUMBA = "https://www.fitness.example"
            private const val REFERER = "Referer"
        }
    }
}

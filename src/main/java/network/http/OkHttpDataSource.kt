/*
 * A Media3 HTTP data source on an OkHttp client. Its read copies bytes from the response stream
 * and never returns more than the bytes still owed when the length is known.
 */
package network.http

import androidx.media3.datasource.HttpDataSource
import httpsource.BaseHttpDataSource
import okhttp3.OkHttpClient
import java.io.IOException
import kotlin.math.min

class OkHttpDataSource(client: OkHttpClient) :
    BaseHttpDataSource(
        client
    ) {
    var closed = false

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        var readLength = readLength
        if (closed) {
            return 0
        }
        // A zero-length request returns 0 without touching the response stream.
        if (readLength == 0) {
            return 0
        }
        try {
            // A bytesToRead of -1 means the length is unknown, so reads are not capped. Otherwise,
            // with 100 to read and 90 already read, a 32-byte request is cut to 10, and the next
            // read returns -1.
            val bytesRemaining = bytesToRead
            if (bytesRemaining != -1L) {
                val remaining = bytesRemaining - bytesRead
                if (remaining == 0L) {
                    return -1 // All requested bytes have already been read.
                }
                readLength = min(readLength.toLong(), remaining).toInt()
            }
            val read: Int = responseByteStream!!.read(buffer, offset, readLength)
            if (read == -1) { return -1 }
            bytesRead += read.toLong()
            bytesTransferred(read)
            return read
        } catch (e: IOException) {
            // I/O failures are rethrown as a read-type HttpDataSourceException tied to the current
            // dataSpec.
            throw HttpDataSource.HttpDataSourceException.createForIOException(
                e, dataSpec!!, HttpDataSource.HttpDataSourceException.TYPE_READ
            )
        }
    }
}

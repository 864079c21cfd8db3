/*
 * Streams media over HTTP for media3 through an OkHttp call factory. open() resets the counters,
 * builds the request in makeRequest, runs it and turns the response into either an exception or a
 * started transfer. A 200 answer to a range request has its leading bytes skipped. The response,
 * its byte stream and the opened flag are shared with close() and closeConnectionQuietly(), which
 * clear them. open() must come before any read; close() ends only a transfer that open() started.
 */
package httpsource

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.HttpUtil
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * A media3 HTTP data source over an OkHttp call factory: open() runs the request (with the range
 * of the DataSpec), subclasses read from [responseByteStream] and count [bytesRead] against
 * [bytesToRead] (C.LENGTH_UNSET when the length is unknown).
 */
abstract class BaseHttpDataSource(private val callFactory: Call.Factory) : BaseDataSource(true), HttpDataSource {

    /** Headers sent with every request, before the DataSpec's own headers. */
    val requestProperties = HttpDataSource.RequestProperties()

    /**
     * Set by open() and cleared by close() or closeConnectionQuietly(); subclasses read the stream
     * and count bytesRead against bytesToRead.
     */
    protected var dataSpec: DataSpec? = null
    protected var response: Response? = null
    protected var responseByteStream: InputStream? = null
    protected var bytesToRead: Long = 0
    protected var bytesRead: Long = 0
    /**
     * Becomes true only right before transferStarted, so close() calls transferEnded only for a
     * transfer that started.
     */
    private var opened = false

    /**
     * Uses the URL of the request that the response answers, which can differ from the spec's URI
     * after OkHttp follows redirects; with no response it falls back to the DataSpec's URI, and
     * after close() both are null.
     */
    override fun getUri(): Uri? = response?.let { Uri.parse(it.request.url.toString()) } ?: dataSpec?.uri

    override fun getResponseCode(): Int = response?.code ?: -1

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun setRequestProperty(name: String, value: String) = requestProperties.set(name, value)

    override fun clearRequestProperty(name: String) = requestProperties.remove(name)

    override fun clearAllRequestProperties() = requestProperties.clear()

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        // Resetting these first keeps a reused instance from carrying over the counts of an
        // earlier open.
        this.dataSpec = dataSpec
        bytesRead = 0
        bytesToRead = 0
        transferInitializing(dataSpec)
        val response = try {
            callFactory.newCall(makeRequest(dataSpec)).execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException.createForIOException(
                e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN
            )
        }
        this.response = response
        val body = response.body!!
        responseByteStream = body.byteStream()
        val code = response.code
        if (!response.isSuccessful) {
            // A range starting exactly at the end of the document is an empty read, not an error.
            if (code == 416 && dataSpec.position == HttpUtil.getDocumentSize(response.header("Content-Range"))) {
                opened = true
                transferStarted(dataSpec)
                return if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else 0
            }
            // The error body goes into the exception; if it cannot be read, an empty body is used,
            // so the response code is still reported.
            val errorBody = try { body.bytes() } catch (e: IOException) { ByteArray(0) }
            val headers = response.headers.toMultimap()
            // Closed before the throw; opened stays false, so a later close() does not call
            // transferEnded.
            closeConnectionQuietly()
            val cause = if (code == 416) DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE) else null
            throw HttpDataSource.InvalidResponseCodeException(code, response.message, cause, headers, dataSpec, errorBody)
        }
        // A 200 answer to a range request carries the whole document, so the start is skipped here.
        val bytesToSkip = if (code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        // Example: no length requested, position 500 and a 200 answer with Content-Length 2000
        // give 500 bytes skipped and 1500 to read. A 206 answer is taken to start at the position,
        // so its Content-Length is used as it is.
        bytesToRead = if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
            dataSpec.length
        } else {
            val contentLength = body.contentLength()
            if (contentLength != -1L) contentLength - bytesToSkip else C.LENGTH_UNSET.toLong()
        }
        opened = true
        transferStarted(dataSpec)
        // Skipped bytes are reported through bytesTransferred, which must come after
        // transferStarted.
        try {
            skipFully(bytesToSkip, dataSpec)
        } catch (e: HttpDataSource.HttpDataSourceException) {
            closeConnectionQuietly()
            throw e
        }
        return bytesToRead
    }

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
            closeConnectionQuietly()
        }
        // These are cleared even when nothing was opened, such as after a failed open.
        response = null
        dataSpec = null
    }

    private fun makeRequest(dataSpec: DataSpec): Request {
        val builder = Request.Builder().url(dataSpec.uri.toString())
        for ((name, value) in requestProperties.snapshot) builder.header(name, value)
        // header() replaces any earlier value, so a DataSpec header wins over a shared property of
        // the same name.
        for ((name, value) in dataSpec.httpRequestHeaders) builder.header(name, value)
        // Example: position 100 with length 50 sends "bytes=100-149"; position 0 with no length
        // sends no Range header.
        HttpUtil.buildRangeRequestHeader(dataSpec.position, dataSpec.length)?.let { builder.addHeader("Range", it) }
        // Without the gzip flag, asking for identity keeps byte offsets and Content-Length in
        // terms of the raw content.
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) builder.addHeader("Accept-Encoding", "identity")
        // A POST with no body gets an empty one, because OkHttp rejects a POST without a request
        // body.
        val body = dataSpec.httpBody?.toRequestBody()
            ?: if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) ByteArray(0).toRequestBody() else null
        builder.method(dataSpec.httpMethodString, body)
        return builder.build()
    }

    private fun skipFully(bytesToSkip: Long, dataSpec: DataSpec) {
        if (bytesToSkip == 0L) return
        val buffer = ByteArray(4096)
        var remaining = bytesToSkip
        try {
            while (remaining > 0) {
                // Reads at most 4096 bytes, or what is left of the skip.
                val read = responseByteStream!!.read(buffer, 0, minOf(remaining, buffer.size.toLong()).toInt())
                // The stream ended before the skip was done, so the position lies past the
                // content.
                if (read == -1) {
                    throw HttpDataSource.HttpDataSourceException(
                        dataSpec, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
                        HttpDataSource.HttpDataSourceException.TYPE_OPEN
                    )
                }
                remaining -= read
                bytesTransferred(read)
            }
        } catch (e: IOException) {
            // The exception thrown above is itself an IOException and is rethrown as it is; any
            // other read failure becomes an unspecified IO error.
            if (e is HttpDataSource.HttpDataSourceException) throw e
            throw HttpDataSource.HttpDataSourceException(
                dataSpec, PlaybackException.ERROR_CODE_IO_UNSPECIFIED, HttpDataSource.HttpDataSourceException.TYPE_OPEN
            )
        }
    }

    private fun closeConnectionQuietly() {
        // Closing the body frees the connection; once response is null, getResponseCode returns
        // -1.
        response?.body?.close()
        response = null
        responseByteStream = null
    }
}

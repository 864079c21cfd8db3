/*
 * Serves audio from the device's music library over HTTP on port 8080, so a track can be fetched
 * by URL from the local network. start() subscribes to the library's song stream with handlers
 * that receive this server, then starts the NanoHTTPD listener. serve() looks up each request path
 * in fileIndex, which maps a file name to its media entries, and streams the content-resolver
 * data, supporting a single byte range. shutdown() stops the listener, ends the subscription and
 * empties the index. getServerAddress() builds the host:port string from the Wi-Fi address.
 */
package app.player

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.apprate.AppRateConsumer
import app.apprate.CaseDispatcher
import app.apprate.DispatchFunction
import app.home.LocalMusicRepository
import logging.DebugLog
import config.DebugFlags
import app.network.ViewUtils
import app.reporting.CrashReporter
import rx.adapter.ObservableVariable
import app.text.NullSafeStrings
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.logging.Level
import java.util.logging.Logger
import fi.iki.elonen.NanoHTTPD
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class LocalMediaServer(
    private val localMusicDao: LocalMusicRepository,
    private val context: Context
) : NanoHTTPD(8080) {

    /**
     * Holds the song-stream subscription made in start(); shutdown() disposes it.
     */
    private val disposables = CompositeDisposable()
    private val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Null until populated; while it is null, including after shutdown(), serve() answers every
     * request through the base handler. Keys are request paths without the leading slash, and only
     * the first entry of each list is served.
     */
    val fileIndex = ObservableVariable<MutableMap<String, List<LocalMediaInfo>>>(null)

    override fun serve(session: NanoHTTPD.IHTTPSession?): NanoHTTPD.Response {
        // A missing session or a missing index goes to NanoHTTPD's default serve instead of being
        // answered here.
        if (session == null) return super.serve(session)

        val uri = session.uri
        DebugLog.debug("MediaServer", "serve for uri $uri")
        val fileIndex = fileIndex.value ?: return super.serve(session)

        // Drops the leading slash, so a request for "/track.mp3" looks up the key "track.mp3".
        val fileName = uri!!.substring(1)
        val info = fileIndex[fileName]?.firstOrNull()
        if (info == null) {
            DebugLog.debug("MediaServer", "Not found file for request $uri")
            return super.serve(session)
        }

        // Range header of the form "bytes=start-end"
        var rangeHeader = session.headers["range"] as String?
        val fileSize = info.fileSize
        // The defaults describe a whole-file reply; end = -1 marks an end not yet known, which is
        // replaced by the last byte index below.
        var start: Long = 0
        var end: Long = -1
        var contentLength: Long = -1
        var partial = false
        if (rangeHeader != null && rangeHeader.startsWith("bytes=")) {
            partial = true
            rangeHeader = rangeHeader.substring("bytes=".length)
            val minus = rangeHeader.indexOf("-")
            // A leading dash is a suffix range: "bytes=-100" on a 1000-byte file gives start 900,
            // clamped to 0 when the suffix exceeds the size. An unparsable suffix leaves start at
            // 0.
            if (minus == 0) {
                try {
                    start = maxOf(0L, fileSize - rangeHeader.substring(1).toLong())
                } catch (ignored: Exception) {
                }
            } else if (minus > 0) {
                // "bytes=200-499" gives start 200 and end 499. An open end such as "bytes=200-"
                // fails the second parse and keeps end at -1. A bad start falls back to 0.
                try {
                    start = rangeHeader.substring(0, minus).toLong()
                    try {
                        end = rangeHeader.substring(minus + 1).toLong()
                    } catch (ignored: Exception) {
                    }
                } catch (e: Exception) {
                    start = 0
                }
            }
            // An end left unset becomes the last byte, so "bytes=200-" on 1000 bytes becomes
            // 200-999 with a length of 800.
            if (end < 0) {
                end = fileSize - 1
            }
            contentLength = end - start + 1
            // An end before the start would give a negative length, so it is clamped to an empty
            // body.
            if (contentLength < 0) {
                contentLength = 0
            }
        } else {
            contentLength = fileSize
            start = 0
            end = fileSize - 1
        }

        DebugLog.debug("MediaServer", "($start-$end) $contentLength, $fileSize: $info: raw '$rangeHeader'")

        val range = ByteRange(start, end, fileSize, contentLength, rangeHeader)

        // Without a Range header start is 0, so in that case this branch is reached only for a
        // zero-byte file. The 416 reply states the full size in Content-Range.
        if (start >= fileSize) {
            DebugLog.debug("MediaServer", "Bad range specified: range=$rangeHeader start=$start length=$fileSize")
            val rangeResponse = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, NanoHTTPD.MIME_PLAINTEXT, "")
            rangeResponse.addHeader("Accept-Ranges", "bytes")
            rangeResponse.addHeader("Content-Range", "bytes */$fileSize")
            return rangeResponse
        }

        val fileUri = info.uri
        DebugLog.debug("MediaServer", "Serve partial file uri=$fileUri $range")

        val fi = context.contentResolver.openInputStream(fileUri)
        // LimitedInputStream is given the start offset and the byte count computed above;
        // contentLength is narrowed to Int here.
        val `is` = if (fi != null) LimitedInputStream(fi, start, contentLength.toInt()) else null

        if (`is` == null) {
            DebugLog.debug("MediaServer", "Input stream not found for uri $uri")
            return super.serve(session)
        }

        // Status 206 is used whenever a bytes= header was present, even if it names the whole
        // file. The MIME type is always audio/mpeg, whatever the file.
        val fileResponse = NanoHTTPD.newFixedLengthResponse(if (partial) NanoHTTPD.Response.Status.PARTIAL_CONTENT else NanoHTTPD.Response.Status.OK, "audio/mpeg", `is`, contentLength)
        fileResponse.addHeader("Accept-Ranges", "bytes")
        fileResponse.addHeader("Content-Length", contentLength.toString())
        if (partial) fileResponse.addHeader("Content-Range", "bytes $start-$end/$fileSize")
        return fileResponse
    }

    override fun start() {
        // From API 33 (TIRAMISU) audio access is checked with READ_MEDIA_AUDIO instead of the
        // broad storage permission.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_AUDIO
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // Without permission the library is not observed, but the listener still starts below, and
        // serve() keeps falling back to the base handler while fileIndex is null.
        if (!ViewUtils.hasPermission(context, permission)) {
            DebugLog.warn("MediaServer", "No storage permissions granted for local http media server")
        } else {
            // keep the file index in sync with the local music library
            val fileIndexUpdates = ObservableMap<Any, Any>(localMusicDao.observeSongs(), { CaseDispatcher(this).invoke(it) })
            // With ON_ERROR_MISSING as the error callback, an error from the song stream goes to
            // RxJava's global error handler. The observer is added to disposables so that
            // shutdown() ends it.
            val observer = LambdaObserver<Any>(AppRateConsumer(DispatchFunction(this, 8), 7) as io.reactivex.rxjava3.functions.Consumer<Any>, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            fileIndexUpdates.subscribe(observer)
            observer.addTo(disposables)
        }
        try {
            // getServerAddress() runs inside the same try, so when Wi-Fi has no address its
            // IOException skips super.start() and is reported like a start failure.
            DebugLog.debug("MediaServer", "Starting media server ${getServerAddress()}")
            super.start()
        } catch (e: IOException) {
            var message = ""
            var depth = 0
            var t: Throwable? = e
            // Joins the messages of the exception and of up to two causes, each prefixed with ".
            // "; a null message adds an empty piece.
            while (depth < 3 && t != null) {
                message = message + ". " + NullSafeStrings.orEmpty(t.message)
                t = t.cause
                depth++
            }
            val throwable = Throwable(
                "TAG: MediaServer , message: error when starting http server , throwable message: $message " +
                        "throwable class: ${e.javaClass.name}", e
            )
            val isDebug = DebugFlags.enabled
            // UnknownHostException, an IOException subclass, is the one failure left unreported.
            if (e !is UnknownHostException) {
                CrashReporter.record(throwable, "throwable", throwable)
            }
            throwable.message
        }
    }

    @Throws(IOException::class)
    fun getServerAddress(): String {
        // An ipAddress of 0 means there is no Wi-Fi address; that case becomes an IOException for
        // start() to catch.
        val ipAddress = wifiManager.connectionInfo.ipAddress
        if (ipAddress == 0) {
            throw IOException("Ip address is unknown")
        }
        // ByteBuffer writes the int big-endian, and the reversal puts its lowest byte first:
        // 0x0100A8C0 becomes 192.168.0.1.
        var bytes = ByteBuffer.allocate(4).putInt(ipAddress).array()
        // reverse the byte order of the int address
        if (bytes.isNotEmpty()) {
            val reversed = ByteArray(bytes.size)
            for (i in bytes.indices) {
                reversed[bytes.size - i - 1] = bytes[i]
            }
            bytes = reversed
        }
        return "${InetAddress.getByAddress(bytes).hostAddress}:8080"
    }

    fun shutdown() {
        try {
            // Stop errors are logged, not thrown, so the subscription and the index are still
            // released afterwards.
            stop()
        } catch (e: Exception) {
            Logger.getLogger(NanoHTTPD::class.java.name).log(Level.SEVERE, "Could not stop all connections", e)
        }
        DebugLog.debug("MediaServer", "Shutting down media server")

        disposables.dispose()
        // Clearing the map before dropping the reference also empties it for anything else holding
        // the same map instance.
        fileIndex.value?.clear()
        fileIndex.set(null)
    }
}

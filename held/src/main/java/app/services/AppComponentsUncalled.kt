/*
 * Holds a single Context and uses it for several unrelated jobs. get() looks up the connectivity
 * manager, c() chooses between two adapter builders for a configuration, a() hands a callback to a
 * one-thread background executor, and guessMimeType maps a file name to a MIME type. The
 * constructor that is called decides which context is stored.
 */
package app.services

import C2.C_2
import C2.D_2
import C2.G_2
import C2.b_2
import S8.c_2
import U2.i_2
import U2.j_2
import V.r_2
import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import e2.h_2
import java.io.IOException
import java.net.URLConnection
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import ka.g_2
import z2.I_2

class AppComponents : i_2, g_2, h_2 {

    val context: Context

    /**
     * The marker byte is ignored; it only gives this constructor a distinct signature, and the
     * context is stored exactly as passed.
     */
    constructor(context: Context, marker: Byte) {
        this.context = context
    }

    /**
     * The service and then its application context are each passed to the helper before storing,
     * and the application context is kept instead of the service.
     */
    constructor(service: Service) {
        com.google.android.gms.common.internal.C_2.i(service)
        val applicationContext = service.applicationContext
        com.google.android.gms.common.internal.C_2.i(applicationContext)
        context = applicationContext
    }

    /**
     * Only kind 5 swaps in the application context; any other kind keeps the context as passed.
     */
    constructor(context: Context, kind: Int) {
        this.context = when (kind) {
            5 -> context.applicationContext
            else -> context
        }
    }

    override fun get(): Any? {
        // The cast is to a nullable type, so a missing system service yields null rather than an
        // exception.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @Throws(IOException::class)
    override fun c(
        configuration: U2.h_2
    ): j_2 {
        // The first branch needs G_2.a to be at least 23 and either at least 31, or at least 28
        // with the named system feature present. For example, 30 takes it only when the feature is
        // present, while 27 always falls to c_2(2).
        return if (
            G_2.a >= 23 &&
            (G_2.a >= 31 ||
                    (G_2.a >= 28 &&
                            context.packageManager.hasSystemFeature(
                                "com.amazon.hardware.tv_screen"
                            )))
        ) {
            // The track type is derived from the configuration, logged in readable form through
            // G_2.G, and then passed to r_2.
            val trackType = I_2.h(configuration.c.A_3)

            b_2.z(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " +
                        G_2.G(trackType)
            )

            r_2(trackType).c(configuration)
        } else {
            c_2(2).c(configuration)
        }
    }

    override fun a(callback: va.i_2) {
        val threadFactory = C_2("EmojiCompatInitializer", 1)

        // There are zero core threads and at most one thread, with a 15-second keep-alive. The
        // unbounded deque queues extra tasks, so they run one at a time.
        val executor = ThreadPoolExecutor(
            0,
            1,
            15,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )

        // This lets the worker thread end after 15 idle seconds, so no thread is held between
        // calls.
        executor.allowCoreThreadTimeOut(true)

        // The task gets this object, the callback and the executor itself; 29 is passed through
        // unchanged.
        executor.execute(D_2(this, callback, executor, 29))
    }

    companion object {

        /**
         * The platform lookup is tried first; the extension table is used only when it returns
         * null. The table matches the text after the last dot, lowercased, so "Photo.JPG" becomes
         * "jpg" and then image/jpeg. A null name, a name without a dot such as "README", or an
         * unlisted extension ends as text/plain.
         */
        @JvmStatic
        fun guessMimeType(fileName: String?): String {
            var result: String? = null

            if (fileName != null) {
                result = URLConnection.guessContentTypeFromName(fileName)
            }

            if (result == null && fileName != null) {
                val dotIndex = fileName.lastIndexOf('.')

                if (dotIndex != -1) {
                    val type = fileName.substring(dotIndex + 1).lowercase(Locale.getDefault())

                    result = when (type) {
                        "bmp" -> "image/bmp"
                        "gif" -> "image/gif"
                        "ico" -> "image/x-icon"
                        "jfif", "pjpeg", "jpeg", "pjp", "jpg" -> "image/jpeg"
                        "apng" -> "image/apng"
                        "png" -> "image/png"
                        "svgz", "svg" -> "image/svg+xml"
                        "tiff", "tif" -> "image/tiff"
                        "webp" -> "image/webp"
                        "mp4", "m4v" -> "video/mp4"
                        "mpeg", "mpg" -> "video/mpeg"
                        "ogm", "ogv" -> "video/ogg"
                        "webm" -> "video/webm"
                        "wav" -> "audio/wav"
                        "m4a" -> "audio/x-m4a"
                        "mp3" -> "audio/mpeg"
                        "oga", "ogg", "opus" -> "audio/ogg"
                        "flac" -> "audio/flac"
                        "ehtml", "shtml", "shtm", "html",
                        "htm" -> "text/html"
                        "xhtml", "xht", "xhtm" -> "application/xhtml+xml"
                        "css" -> "text/css"
                        "xml" -> "text/xml"
                        "mhtml", "mht" -> "multipart/related"
                        "js", "mjs" -> "text/javascript"
                        "json" -> "application/json"
                        "pdf" -> "application/pdf"
                        "woff" -> "application/font-woff"
                        "zip" -> "application/zip"
                        "gz", "tgz" -> "application/gzip"
                        "wasm" -> "application/wasm"
                        else -> result
                    }
                }
            }

            return result ?: "text/plain"
        }
    }
}

/*
 * Stands in for many small callback adapters: each interface method casts delegate to the type it
 * needs and, where several kinds share a method, branches on kind. A delegate of the wrong type
 * for the method called fails with ClassCastException. The largest path, upload, posts a gzipped
 * body over HttpURLConnection and turns the outcome into a T2.f_2 built from a status code, a URL
 * or null, and a Long read from the reply. The other methods forward values to function delegates,
 * or register listeners and subscriptions on the delegate.
 */
package app.scoring

import actions.CancelAction
import android.util.Log
import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import app.either.ObservableExtensions
import app.injection2.NotificationInjector
import app.remote.CrossAppTokenRequest
import app.remote.RemoteRoutes
import app.remote.RouteCallback
import app.remote.SubscriberCallback
import app.remote.UnsubscribeAction
import app.util.BaseInterface
import common.LogUtils
import com.google.firebase.encoders.EncodingException
import following.FollowingBiasFetch
import functions.Filter
import functions.Mapper
import functions.ResultConsumer
import functions.Transformer
import iterables.FlatMergeIterable6
import producers.EmittingSubproducer
import transport.RequestHandler
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Adapts a wrapped function or callback to several callback interfaces; [kind] selects the behaviour.
class TaskAdapter(
    val delegate: Any?,
    val kind: Int
) : Mapper,
    Transformer,
    ResultConsumer,
    Filter,
    BaseInterface,
    RequestHandler<NotificationInjector, T2.f_2>,
    UnaryCall,
    ValueCallback2 {

    /**
     * Kind 7 runs the function only for its side effect and returns false. Kind 19 asks the
     * FollowingBiasFetch delegate to resolve t, which must be a java.lang.reflect.Type. Any other
     * kind returns the function's own result.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
                false
            }
            19 -> {
                (delegate as FollowingBiasFetch).resolve(t as Type)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?) -> Any?
                function.invoke(t)
            }
        }
    }

    /**
     * Ignores kind: the delegate must be a two-argument function, which gets the value and the
     * throwable as given, either possibly null. Its result is dropped.
     */
    override fun accept(t: Any?, u: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val dispatch = delegate as (Any?, Throwable?) -> Any?
        dispatch.invoke(t, u)
    }

    /**
     * Reads its timeout and encoder from a LogUtils delegate, and its URL, body and optional key
     * from the request's primary, secondary and tertiary fields. Failures while opening or writing
     * become a returned status instead of an exception, but an IOException while reading the reply
     * still propagates, as declared.
     */
    @Throws(IOException::class)
    override fun upload(request: NotificationInjector): T2.f_2 {
        val b = delegate as LogUtils
        val tag = ObservableExtensions.tagOf("CctTransportBackend")
        val loggable = Log.isLoggable(tag, Log.INFO)
        val url = request.primary as URL
        // The message is formatted only when INFO logging is enabled for the tag.
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val upload = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // delegate. Redirects are not followed, so a 3xx answer reaches the redirect check below.
        upload.connectTimeout = 30000
        upload.readTimeout = b.readTimeout
        upload.doOutput = true
        upload.instanceFollowRedirects = false
        upload.requestMethod = "POST"
        upload.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // Matches the GZIPOutputStream the body is written through. Accept-Encoding lets the
        // server gzip its reply, which is unwrapped below only when it says so.
        upload.setRequestProperty("Content-Encoding", "gzip")
        upload.setRequestProperty("Content-Type", "application/json")
        upload.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.tertiary as String?
        if (apiKey != null) {
            // Sent only when tertiary is non-null.
            upload.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Connection failures map to 500, and encoding or other write failures map to 400, each
        // with no URL and 0 as the Long. ConnectException and UnknownHostException are subclasses
        // of IOException, so they must be caught before it.
        try {
            // Both use blocks close their streams before responseCode is read, so the gzip trailer
            // is written before the reply is awaited.
            upload.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOS ->
                    val encoder = b.encoder
                    val data = request.secondary as Ya.n_2
                    val writer = BufferedWriter(OutputStreamWriter(gzipOS))
                    val config = encoder.target as Wd.d_2
                    // Builds the writing context from the encoder's four config values, passes
                    // data to h, calls j, then flushes b so the buffered text reaches the gzip
                    // stream before it closes.
                    val context = Wd.e_2(writer, config.a, config.b, config.c, config.d)
                    context.h(data)
                    context.j()
                    context.b.flush()
                }
            }
        } catch (e: ConnectException) {
            ObservableExtensions.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return T2.f_2(500, null, 0L)
        } catch (e2: UnknownHostException) {
            ObservableExtensions.logError(e2, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return T2.f_2(500, null, 0L)
        } catch (e3: EncodingException) {
            ObservableExtensions.logError(e3, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return T2.f_2(400, null, 0L)
        } catch (e4: IOException) {
            ObservableExtensions.logError(e4, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return T2.f_2(400, null, 0L)
        }

        // Reading responseCode waits for the server's reply, and an IOException here is not
        // caught.
        val responseCode = upload.responseCode
        val tag2 = ObservableExtensions.tagOf("CctTransportBackend")
        if (Log.isLoggable(tag2, Log.INFO)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode))
        }
        ObservableExtensions.logFormatted(upload.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        ObservableExtensions.logFormatted(upload.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // For 301, 302 or 307, the Location header becomes the returned URL and no body is read.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == 307) {
            return T2.f_2(responseCode, URL(upload.getHeaderField("Location")), 0L)
        }
        // Any other non-200 code, for example 404, is returned as is, with 0 as the Long and no
        // body read.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return T2.f_2(responseCode, null, 0L)
        }
        upload.inputStream.use { inputStream ->
            val inputStream2 = if ("gzip" == upload.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            inputStream2.use { gzipIS ->
                val reader2 = BufferedReader(InputStreamReader(gzipIS))
                // The Long in field a of the result of Ya.v_2.a becomes the third value. Returning
                // inside use still closes both streams first.
                val nextRequestMillis = Ya.v_2.a(reader2).a
                return T2.f_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * The request must be an Ak.g_2. Kind 26 registers a RouteCallback for it with the delegate's
     * router and selector. Every other kind treats the delegate as a CrossAppTokenRequest: it
     * attaches a subscription wrapping an UnsubscribeAction to the subscriber, which must also be
     * a Gk.v_2, before invoking onSubscribe with a SubscriberCallback.
     */
    override fun call(request: Any?) {
        val subscriber = request as Ak.g_2
        when (kind) {
            26 -> {
                val callback = RouteCallback(subscriber, 1)
                val routeManager = delegate as RemoteRoutes
                routeManager.router.addCallback(routeManager.selector, callback, 0)
            }
            else -> {
                val loginRequest = delegate as CrossAppTokenRequest
                val unsubscribe = UnsubscribeAction(loginRequest)
                val safeSubscriber = subscriber as Gk.v_2
                val subscription = Jk.a_2(unsubscribe)
                safeSubscriber.b.a(subscription)
                @Suppress("UNCHECKED_CAST")
                val onSubscribe = loginRequest.onSubscribe as (Any?) -> Any?
                onSubscribe.invoke(SubscriberCallback(subscriber))
            }
        }
    }

    /**
     * Kind 4 passes both arguments straight to the two-argument delegate. Other kinds first
     * require first to be a List, so a non-list fails before the delegate runs.
     */
    override fun transform(first: Any?, second: Any?): Any? {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?, Any?) -> Any?
                return function.invoke(first, second)
            }
            else -> {
                val list = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?, Any?) -> Any?
                return function.invoke(list, second)
            }
        }
    }

    /**
     * Adds a FlatMergeIterable6 listener for this emitter to the subproducer's parent request
     * list. It then hands the emitter a CancelAction built from that same subproducer and
     * listener, so cancellation is tied to this exact listener.
     */
    override fun subscribe(emitter: Pi.i_2) {
        val listener = FlatMergeIterable6(emitter)
        val subproducer = delegate as EmittingSubproducer
        subproducer.parent.requests.add(listener)
        emitter.d(CancelAction(2, subproducer, listener))
    }

    /**
     * Kind 0 casts t to Long for a PlaybackPredicate delegate, so a null or non-Long t throws.
     * Other kinds cast the function's result to Boolean, which fails for a null or non-Boolean
     * result.
     */
    override fun test(t: Any?): Boolean {
        when (kind) {
            0 -> {
                val playbackPredicate = delegate as PlaybackPredicate
                return playbackPredicate.invoke(t as Long)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?) -> Any?
                return function.invoke(t) as Boolean
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?) -> Any?
                return function.invoke(t) as Boolean
            }
        }
    }

    /**
     * For every kind, applies the one-argument delegate and returns its result unchanged.
     */
    override fun evaluate(`object`: Any?): Any? {
        return when (kind) {
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?) -> Any?
                function.invoke(`object`)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as (Any?) -> Any?
                function.invoke(`object`)
            }
        }
    }

}

/*
 * Runs one of many unrelated jobs, chosen by the integer kind given at construction, against a
 * target object that each branch casts to the type it expects. Most kinds hand straight off to the
 * target's own run method. A few branches do their own work: kind 6 sets up a repo's connection,
 * persistence and sync engines and replays stored writes; kind 25 fires expired timeouts; kind 28
 * drains a WebSocket writer queue; and kind 27 calls connect, which performs the client handshake
 * and then reads frames. Pairing a kind with a target of the wrong type throws ClassCastException.
 */
package runnable

import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.apprate.CallbackAdapter
import app.connection.ConnectionAttempt
import app.connection.ConnectionConfig
import app.connection.ExecutorHolder
import app.connection.ExecutorTask
import app.core.AppInstance
import kotlinx.coroutines.CancellableContinuation
import app.provider.TaggedDelegate
import app.dispatch2.DeferredTask
import app.dispatch2.DispatchTask2
import app.dispatch2.ListenerTask
import app.dispatch2.PersistenceStorage
import Pi.DisposableTask
import app.events.EventDispatcher
import app.factory.FactoryBinding
import app.feed.NoopTracker
import app.network.ConnectionHelper
import app.pdf.TaskDelegate
import app.pdf.TaskProxy
import app.pdf.TaskWrapper
import app.pdf.TaskWrapperFactory
import app.persistence.CachePolicy
import app.persistence.PersistenceManager
import app.persistence.QueryTracker
import app.persistence.StoredPersistenceManager
import app.provider.ProviderHolder
import app.repo.RepoInfoCopy
import app.rx.disposable.MainThreadDisposable
import app.server.Assertions
import app.server.EmptyTree
import app.server.ServerValues
import app.support.VariantOption
import app.sync.SyncTreeDefaults
import app.text.TextJoiner
import app.timeout.TimedEntry
import app.timeout.TimeoutQueue
import app.tree.ValueTree
import app.ui.scroll.ScrollTicker
import app.util.StringUtils
import app.values.ValueResolver
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.tubesock.WebSocketException
import database.events.ConnectionStarter
import database.events.InfoKeys
import database.events.InfoTreeListener
import database.events.MergeOperation
import database.events.OverwriteOperation
import database.events.RepoInfoHolder
import database.events.SyncEngine
import database.events.TreeValueProvider
import database.events.WriteRecord
import java.io.DataInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import media.ConnectionState
import media.WebSocketClient
import media.WebSocketWriter

/**
 * Both fields are fixed at construction, so one instance always does the same job; kind 4 relies
 * on this when it reposts itself.
 */
class DispatchTask(val target: Any, val kind: Int) : Runnable {


    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as PlaylistDetailsFragment
                synchronized(PlaylistDetailsFragment.lock) {
                    // The check and the notify run under the fragment class's shared lock, so
                    // activeId cannot change between them. Both paths return without doing
                    // anything else, and notifyState is called only when activeId is not -1.
                    if (fragment.activeId != -1L) {
                        fragment.notifyState(15)
                        return
                    }
                    return
                }
            }
            1 -> {
                (target as MainThreadDisposable).onDispose()
            }
            2 -> {
                val viewPager = target as ViewPager
                viewPager.setScrollState(0)
                viewPager.q()
            }
            3 -> {
                val connectionAttempt = target as ConnectionAttempt
                // The timer reference is cleared before either branch runs, so interrupt and
                // checkIdle both start with no pending timer recorded.
                connectionAttempt.idleTimer = null
                val currentTimeMillis = System.currentTimeMillis()
                // Both conditions must hold, and the time test is strict. With lastActivityTime
                // 1,000,000, a run at 1,060,000 ms goes to checkIdle, while a run at 1,060,001
                // interrupts, provided the attempt is idle.
                if (connectionAttempt.isIdle() && currentTimeMillis > connectionAttempt.lastActivityTime + 60000) {
                    connectionAttempt.interrupt("connection_idle")
                } else {
                    connectionAttempt.checkIdle()
                }
            }
            4 -> {
                // Each run scrolls one pixel sideways and then posts this same task again, so the
                // ticking keeps going until its callbacks are removed from that handler. Speed 50
                // gives a 20 ms delay; speed 2000 gives 0.5, which toLong truncates to 0, so the
                // repost has no delay.
                val scrollTicker = target as ScrollTicker
                (scrollTicker.recyclerView as RecyclerView).scrollBy(1, 0)
                (scrollTicker.handler as Handler).postDelayed(this, (1000.0f / scrollTicker.speed).toLong())
            }
            5 -> {
                val ioException = IOException("TIMEOUT")
                val taskCompletionSource = target as TaskCompletionSource<*>
                // trySetException returns false when the task already has a result, so the warning
                // is logged only when the timeout is what completes it.
                if (taskCompletionSource.trySetException(ioException)) {
                    Log.w("Rpc", "No response")
                }
            }
            6 -> {
                // Builds the connection from the holder's repo info and context, wires the token
                // listeners, picks a persistence manager, creates both sync engines, replays the
                // stored writes and finally marks the info tree as disconnected and
                // unauthenticated.
                val holder = target as RepoInfoHolder
                val repoInfo = holder.repoInfo
                val repoInfoCopy = RepoInfoCopy(
                    repoInfo.host,
                    repoInfo.namespace,
                    repoInfo.secure
                )
                val repoContext = holder.context
                val platform = repoContext.platform()
                val eventTarget = repoContext.eventTarget

                val authTask = DispatchTask2(3, repoContext.authTokenProvider, repoContext.runLoop())
                val appCheckTokenProvider = repoContext.appCheckTokenProvider
                val appCheckTask = DispatchTask2(3, appCheckTokenProvider, repoContext.runLoop())
                val runLoop = repoContext.runLoop()

                val persistenceEnabled = repoContext.persistenceEnabled
                val userAgent = repoContext.userAgent
                val app = repoContext.app
                // The app is checked as active before its options and platform context are read
                // below.
                app.ensureActive()
                val appId = app.options.appId
                // getDir with mode 0 creates the directory in the app's private storage if it is
                // missing, and its absolute path is passed into the connection config.
                val sslCacheDirectory = (repoContext.platform().context as Context).applicationContext
                    .getDir("sslcache", 0).absolutePath

                val config = ConnectionConfig(
                    eventTarget,
                    authTask,
                    appCheckTask,
                    runLoop,
                    persistenceEnabled,
                    userAgent,
                    appId,
                    sslCacheDirectory
                )
                val connectionAttempt = ConnectionAttempt(config, repoInfoCopy, holder)
                (platform.app as AppInstance).addListener(ListenerTask(connectionAttempt))
                // The attempt is stored on the holder before the token listeners are registered
                // and before initialize is called through holder.connection.
                holder.connection = connectionAttempt

                val authBridge = repoContext.authTokenProvider
                val authExecutor = repoContext.executorRef.target as ServerValues
                val connectionStarter = ConnectionStarter(holder)
                val authListener = DispatchTask2(0, authExecutor, connectionStarter)
                (authBridge.provider as ProviderHolder).register(authListener)

                val appCheckBridge = repoContext.appCheckTokenProvider
                val appCheckExecutor = repoContext.executorRef.target as ServerValues
                val taggedDelegate = TaggedDelegate(holder, 8)
                val callbackAdapter = CallbackAdapter(appCheckExecutor, taggedDelegate)
                (appCheckBridge.provider as ProviderHolder).register(callbackAdapter)

                holder.connection.initialize()

                val host = repoInfo.host
                val persistenceManager: PersistenceManager
                // Each session key may be claimed once per registry. A repeat throws
                // DatabaseException before the key is added, so a failed setup leaves the set as
                // it was.
                if (repoContext.persistenceEnabled) {
                    val sessionRegistry = repoContext.sessionRegistry
                    val persistenceKey = repoContext.persistenceKey
                    // The key is built from host, "_" and persistenceKey, so the same persistence
                    // key may be reused under a different host.
                    val sessionId = StringUtils.concat(host, "_", persistenceKey)
                    val usedKeys = sessionRegistry.usedKeys as HashSet<String>
                    if (usedKeys.contains(sessionId)) {
                        val message = TextJoiner.join("SessionPersistenceKey '", persistenceKey, "' has already been used.")
                        throw DatabaseException(message)
                    }
                    usedKeys.add(sessionId)
                    val storage = PersistenceStorage(sessionRegistry.context as Context, repoContext, sessionId)
                    val cachePolicy = CachePolicy(repoContext.cacheSize)
                    val option = VariantOption(10)
                    val manager = StoredPersistenceManager()
                    persistenceManager = manager
                    // A fresh stored manager starts with its prune counter at zero and gets the
                    // storage, a "Persistence" logger, a query tracker over that storage and a
                    // cache policy sized from the context.
                    manager.pruneCounter = 0L
                    manager.storage = storage
                    val persistenceLogger = repoContext.logger("Persistence")
                    manager.logger = persistenceLogger
                    manager.queryTracker = QueryTracker(storage, persistenceLogger, option)
                    manager.cachePolicy = cachePolicy
                } else {
                    // With persistence disabled, a NoopTracker stands in, so the server engine and
                    // the write replay below use it instead.
                    persistenceManager = NoopTracker()
                }

                val infoData = TaggedDelegate(9)
                infoData.value = SyncTreeDefaults.EMPTY
                holder.infoData = infoData
                holder.valueTree = ValueTree(5)
                holder.treeHelper = ConnectionHelper(null, null, EmptyTree(), 9)
                // The info engine always gets its own NoopTracker, so only the server engine is
                // backed by the chosen persistence manager.
                holder.infoSyncEngine = SyncEngine(repoContext, NoopTracker(), InfoTreeListener(holder))
                holder.serverSyncEngine = SyncEngine(repoContext, persistenceManager, ConnectionStarter(holder))

                // Replay the writes that were persisted before the restart.
                val writes = persistenceManager.loadUserWrites()
                // Server values are resolved once against the holder's clock, so every replayed
                // write below uses the same snapshot.
                val serverValues = ValueResolver.serverValues(holder.clock)
                // Long.MIN_VALUE lets any first write id pass the ordering check.
                var lastWriteId = Long.MIN_VALUE
                for (record in writes as List<WriteRecord>) {
                    val onComplete = FactoryBinding(holder, false, record, 5)
                    val writeId = record.writeId
                    // Ids must strictly increase. For stored ids 3, 5, 5 the third record throws,
                    // and an equal id counts as out of order too.
                    if (lastWriteId >= writeId) {
                        throw IllegalStateException("Write ids were not in order.")
                    }
                    // After the loop, nextWriteId is one more than the last replayed id: for ids 3
                    // and 7 it ends at 8. It is left alone when there are no stored writes.
                    holder.nextWriteId = 1L + writeId
                    val isOverwrite = record.isOverwrite()
                    val logger = holder.logger
                    val path = record.path
                    // An overwrite is resent under action "p" with its node's value, and a merge
                    // under "m" with its value map. Each is then resolved and applied to the
                    // server sync engine inside a persistence transaction.
                    if (isOverwrite) {
                        if (logger.isDebugEnabled()) {
                            logger.debug(StringUtils.numberWithPrefix(writeId, "Restoring overwrite with id "), null)
                        }
                        // The same FactoryBinding is passed as the completion callback for the
                        // resent write, created per record with the holder and that record.
                        holder.connection.putInternal("p", path.segments(), record.overwriteNode().toValue(true), null, onComplete)
                        val resolved = ValueResolver.resolveNode(
                            record.overwriteNode(),
                            TreeValueProvider(holder.serverSyncEngine, path),
                            serverValues
                        )
                        val syncEngine = holder.serverSyncEngine
                        val overwrite = record.overwriteNode()
                        Assertions.check("We shouldn't be persisting non-visible writes.", true)
                        // The overwrite is applied with the value resolved against server values,
                        // while the unresolved node is what was sent to the server above.
                        syncEngine.persistenceManager.runInTransaction(
                            OverwriteOperation(syncEngine, false, record.path, overwrite, record.writeId, resolved)
                        )
                    } else {
                        if (logger.isDebugEnabled()) {
                            logger.debug(StringUtils.numberWithPrefix(writeId, "Restoring merge with id "), null)
                        }
                        holder.connection.putInternal("m", path.segments(), record.mergeWrite().toValueMap(), null, onComplete)
                        val resolved = ValueResolver.resolveMerge(record.mergeWrite(), holder.serverSyncEngine, path, serverValues)
                        val syncEngine = holder.serverSyncEngine
                        val merge = record.mergeWrite()
                        syncEngine.persistenceManager.runInTransaction(
                            MergeOperation(syncEngine, record.path, merge, record.writeId, resolved)
                        )
                    }
                    // Updated only after the record has been sent and applied, so a throw above
                    // leaves the previous id for comparison.
                    lastWriteId = writeId
                }
                // Both info flags start false for the connection that was just created.
                holder.updateInfo(InfoKeys.CONNECTED, false)
                holder.updateInfo(InfoKeys.AUTHENTICATED, false)
            }
            // These kinds share one wrapper type, and each one simply delegates to its run.
            7, 8, 10, 11, 12, 13, 18, 19, 20, 21, 23 -> {
                (target as TaskWrapper).run()
            }
            9 -> {
                (target as DeferredTask).run()
            }
            14, 15 -> {
                (target as TaskWrapperFactory).run()
            }
            16 -> {
                (target as TaskProxy).run()
            }
            17, 22, 24 -> {
                (target as TaskDelegate).run()
            }
            25 -> {
                val timeoutQueue = target as TimeoutQueue
                val queue: ConcurrentLinkedQueue<TimedEntry> = timeoutQueue.queue
                // The scan stops at the first entry that is not yet due, so it expects the queue
                // to be ordered by deadline. With deadlines 10, 20, 30 and a time of 25, the first
                // two are dispatched and the loop returns at 30.
                if (!queue.isEmpty()) {
                    val nanoTime = System.nanoTime()
                    for (entry in queue) {
                        if (entry.deadlineNanos <= nanoTime) {
                            // remove returns true for only one caller, so an entry taken by
                            // another thread in the meantime is not dispatched twice.
                            if (queue.remove(entry)) {
                                timeoutQueue.dispatcher.dispatch(entry)
                            }
                        } else {
                            return
                        }
                    }
                    return
                }
                return
            }
            26 -> {
                EventDispatcher.dispatch(target as CancellableContinuation<Any?>)
            }
            27 -> {
                connect()
            }
            28 -> {
                val webSocketWriter = target as WebSocketWriter
                try {
                    // take blocks until a buffer arrives. Thread.interrupted also clears the
                    // thread's interrupt flag while it checks.
                    while (!webSocketWriter.stopped && !Thread.interrupted()) {
                        val take = webSocketWriter.queue.take() as ByteBuffer
                        webSocketWriter.channel.write(take)
                    }
                    // The loop bound is read once, so only buffers already queued when the loop
                    // stops are flushed, each with a blocking take.
                    for (i in 0 until webSocketWriter.queue.size) {
                        webSocketWriter.channel.write(webSocketWriter.queue.take() as ByteBuffer)
                    }
                } catch (e: IOException) {
                    val webSocketException = WebSocketException("IO Exception", e)
                    val client = webSocketWriter.client
                    client.eventHandler.onError(webSocketException)
                    // The error is always reported and closeSocket always runs, but close is
                    // called only when the client is still CONNECTED.
                    if (client.state === ConnectionState.CONNECTED) {
                        client.close()
                    }
                    client.closeSocket()
                } catch (e: InterruptedException) {
                    // Interrupted while waiting for a message: the writer stops.
                }
            }
            else -> {
                val disposableTask = target as DisposableTask
                try {
                    // The finally block disposes even when execute throws, and the exception still
                    // propagates out of run.
                    disposableTask.action.execute()
                } finally {
                    disposableTask.disposable.dispose()
                }
            }

        }
    }


    /**
     * Opens the socket, sends the handshake, reads and validates the response, switches the writer
     * and receiver onto the socket's streams and then reads incoming data on this thread. Every
     * failure is reported to the event handler, and close always runs in the finally block,
     * including on the early return.
     */
    private fun connect() {
        val webSocketClient = target as WebSocketClient
        try {
            val socket = webSocketClient.createSocket()
            synchronized(webSocketClient) {
                webSocketClient.socket = socket
                // Setting the socket and testing the state happen under the client's lock. If the
                // client was already disconnected, the new socket is closed and cleared instead of
                // being used.
                if (webSocketClient.state === ConnectionState.DISCONNECTED) {
                    try {
                        webSocketClient.socket.close()
                    } catch (e: IOException) {
                        // The wrapped exception is caught by the Throwable handler below and
                        // reported as "error while connecting".
                        throw RuntimeException(e)
                    }
                    webSocketClient.socket = null
                    return
                }
            }
            val dataInputStream = DataInputStream(socket.getInputStream())
            val outputStream = socket.getOutputStream()
            // The request is written in full before any response byte is read.
            outputStream.write(webSocketClient.handshake.handshakeBytes())

            var buffer = ByteArray(1000)
            var finishHeader = false
            var handshakeLines =
                ArrayList<String>()
            var i = 0

            // Read header
            while (!finishHeader) {
                // Reading is done one byte at a time, so nothing past the blank line ending the
                // header is consumed from the stream.
                val b = dataInputStream.read()

                if (b == -1) {
                    throw WebSocketException("Connection closed before handshake was complete")
                }
                buffer[i] = b.toByte()
                val next = i + 1
                if (buffer[i].toInt() == '\n'.code && buffer[i - 1].toInt() == '\r'.code) {
                    // The whole 1000-byte buffer is decoded, zero padding included. trim drops
                    // every character at or below a space, which removes that padding along with
                    // the CRLF.
                    val line = String(buffer, WebSocketClient.CHARSET)
                    // A line that is empty after trimming is the blank line that ends the header,
                    // and it is not stored.
                    if (line.trim { it <= ' ' } == "") {
                        finishHeader = true
                    } else {
                        handshakeLines.add(line.trim { it <= ' ' })
                    }
                    buffer = ByteArray(1000)
                    i = 0
                    continue
                }
                // A line may hold at most 999 bytes before its newline. If bytes fill indexes 0 to
                // 998 and the byte at 999 is not the end of a CRLF, next becomes 1000 and the read
                // fails.
                if (next == 1000) {
                    // Longer than 1000 bytes before CRLF, so bail
                    throw WebSocketException(
                        "Unexpected long line in handshake: " + String(
                            buffer,
                            WebSocketClient.CHARSET
                        )
                    )
                }
                i = next
            }

            // Read HTTP response status line.
            val responseStatusLine: String = handshakeLines[0]

            // Check HTTP response status code.
            ConnectionHelper.checkHandshakeStatus(responseStatusLine)
            // Dropping the status line leaves only header lines in the list.
            handshakeLines.removeAt(0)

            // Parse HTTP response headers.
            val headers: HashMap<String, String> = HashMap()
            for (line in handshakeLines) {
                // The limit of 2 keeps any later ": " inside the value.
                val parts = line.split(": ", limit = 2).toTypedArray()
                val key: String = parts[0]
                val `val`: String = parts[1]
                // Names and values are both lowercased with Locale.US, so the validation matches
                // regardless of case and does not depend on the device locale.
                headers[key.lowercase(Locale.US)] = `val`.lowercase(Locale.US)
            }

            // Handshake validation
            ConnectionHelper.validateUpgradeHeaders(headers)
            // The channel and input stream are assigned before the state becomes CONNECTED and
            // before the writer thread starts, so the writer never runs without a channel.
            webSocketClient.writer.channel =
                Channels.newChannel(outputStream)
            webSocketClient.receiver.input = dataInputStream
            webSocketClient.state = ConnectionState.CONNECTED
            webSocketClient.writer.thread.start()
            val eventHandler = webSocketClient.eventHandler
            (eventHandler.owner as ExecutorHolder).executor.execute(ExecutorTask(eventHandler, 0))

            // This thread stays here reading until receiveLoop returns or throws, and close in the
            // finally block runs after either.
            webSocketClient.receiver.receiveLoop()
        } catch (e: WebSocketException) {
            webSocketClient.eventHandler.onError(e)
        } catch (t: Throwable) {
            webSocketClient.eventHandler.onError(
                WebSocketException(
                    "error while connecting: " + t.message,
                    t
                )
            )
        } finally {
            // Runs on every path: success, caught errors and the early return when the client was
            // already disconnected.
            webSocketClient.close()
        }
    }
}

package app.android.compat

import Ki.e_2
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.RemoteException
import app.obtatra.caller.CallerInfo
import app.dispatch5.DispatchHolder
import app.dispatch5.TaskHolder
import app.dispatch8.LambdaAdapter
import app.dispatch8.MappedFunction
import app.dispatch8.MultiFunction
import app.download.Download
import app.download.DownloadManager2
import app.download.DownloadUpdate
import app.favourites.FavouriteEventConsumer
import logging.DebugLog
import app.network3.SectionRepositoryHolder
import app.scoring.VideoCompleted
import app.scoring.VideoFailed
import app.service.RemoteSession
import app.service.SessionHolder
import app.util.DisposableExtensions
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import com.meldetor.auth.ipcservice.AuthIpcService
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import io.reactivex.rxjava3.internal.operators.single.SingleMap

// Branches of MessageDispatcher that no caller builds (kinds created: 1), moved verbatim.
private fun MessageDispatcherUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        return when (kind) {
            // Each listener that is still registered and marked pending gets its resolved value
            // once; its state is reset and its pending flag cleared before delivery, so it is not
            // delivered twice.
            0 -> (target as ObserverHub).let { observers ->
                observers.observers.forEach { listener ->
                    if (!listener.removed && listener.pending) {
                        val value = listener.state.resolve()
                        listener.state = FlagsBuilder(9, false)
                        listener.pending = false
                        observers.notifier.deliver(listener.listener, value)
                    }
                    // If another message 0 is already queued, this pass stops early and the rest
                    // of the listeners are handled when that message runs.
                    if (observers.dispatcher.handler.hasMessages(0)) {
                        return true
                    }
                }
                true
            }
            2 -> (target as AuthIpcService).let { service ->
                val messageCopy = Message.obtain(message)
                // A null name means no package matches the sending uid; the caller then gets reply
                // 5000.
                val nameForUid = service.applicationContext.packageManager.getNameForUid(messageCopy.sendingUid)
                val callerInfo = nameForUid?.let { packageName ->
                    val packageInfo = if (Build.VERSION.SDK_INT >= 28) {
                        val signingInfo = service.packageManager.getPackageInfo(
                            packageName,
                            PackageManager.GET_SIGNING_CERTIFICATES
                        ).signingInfo!!
                        // With several signers the platform gives no rotation history, so the
                        // current signers are used. With a single signer, the history also lists
                        // earlier certificates.
                        if (signingInfo.hasMultipleSigners()) {
                            signingInfo.apkContentsSigners
                        } else {
                            signingInfo.signingCertificateHistory
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        service.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                    }
                    // Each certificate becomes a lowercase SHA-256 hex string. Byte 0x0A gives
                    // "0a" and byte -1 gives "ff", so 32 digest bytes give 64 characters.
                    val digests = packageInfo?.map(Signature::toByteArray)
                        .orEmpty()
                        .map { certificate ->
                            try {
                                val digest = MessageDigest.getInstance("SHA-256")
                                digest.update(certificate)
                                buildString {
                                    digest.digest().forEach { append(Integer.toHexString(0xF and (it.toInt() shr 4))).append(Integer.toHexString(0xF and it.toInt())) }
                                }
                            } catch (e: NoSuchAlgorithmException) {
                                // If SHA-256 is unavailable, that certificate's digest is an empty
                                // string rather than a failure.
                                null
                            }?.lowercase().orEmpty()
                        }
                    // Callers signed with more than one distinct certificate are rejected.
                    if (digests.distinct().size > 1) {
                        null
                    } else {
                        CallerInfo(AppInfo(packageName), digests.distinct().first())
                    }
                }
                if (callerInfo == null) {
                    messageCopy.replyTo.send(Message.obtain(null, 5000))
                } else {
                    // The copied message and the service travel with the holder, so the reply can
                    // still reach replyTo after the asset links load.
                    val holder = DispatchHolder(6, service, messageCopy)
                    val sections = SectionRepositoryHolder.repository.value.fetchAssetLinks()
                    val mapped = SingleMap(sections, LambdaAdapter(MultiFunction(11), 27))
                    val observer = e_2(
                        0,
                        FavouriteEventConsumer(LambdaDispatcher(26, callerInfo, holder), 22),
                        FavouriteEventConsumer(MappedFunction(holder, 8), 23)
                    )
                    mapped.subscribe(observer)
                    // The subscription is tied to the service's disposables, so it is released
                    // with them.
                    DisposableExtensions.registerFrom(observer, service.disposables)
                }
                true
            }
            3 -> (target as TaskHolder).let { holder ->
                if (message.what == 1) {
                    try {
                        val player = holder.secondary as RemoteSession
                        // A RemoteException is only logged; the message still counts as handled.
                        player.session.flushCommandQueue(player.controllerStub)
                    } catch (e: RemoteException) {
                        LogUtils.warn("MCImplBase", "Error in sending flushCommandQueue")
                    }
                }
                true
            }
            4 -> (target as SessionHolder).let { holder ->
                if (message.what == 1) {
                    val player = holder.controller
                    player.P0(false, player.l)
                }
                true
            }
            else -> (target as DownloadManager2).let { manager ->
                when (message.what) {
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        manager.downloads = Collections.unmodifiableList(message.obj as List<Download>)
                        // Listeners run before notifyChanged, and notifyChanged runs only when
                        // updateState reports a change.
                        val changed = manager.updateState()
                        manager.listeners.forEach { listener ->
                            // Do nothing.
                        }
                        if (changed) {
                            manager.notifyChanged()
                        }
                    }
                    2 -> {
                        val result = message.obj as DownloadUpdate
                        manager.downloads = Collections.unmodifiableList(result.downloads)
                        val changed = manager.updateState()
                        if (result.isRemoved) {
                            manager.listeners.forEach { listener ->
                                // Do nothing.
                            }
                        } else {
                            manager.listeners.forEach { listener ->
                                val download = result.download
                                DebugLog.log("Download State", download.state.toString())
                                val events = listener.events
                                val request = download.request
                                // Only states 3 and 4 emit a scoring event; other states are just
                                // logged.
                                when (download.state) {
                                    3 -> events.c(VideoCompleted(request.id))
                                    4 -> events.c(VideoFailed(request.id))
                                }
                            }
                        }
                        if (changed) {
                            manager.notifyChanged()
                        }
                    }
                    1 -> {
                        // arg1 is the number of finished tasks, subtracted from the active count.
                        // Listeners are reached only when arg2 is 0 and the count drops to exactly
                        // 0.
                        val tasks = message.arg1
                        val state = message.arg2
                        manager.activeCount -= tasks
                        if (state == 0 && manager.activeCount == 0) {
                            manager.listeners.forEach { listener ->
                                // Do nothing.
                            }
                        }
                    }
                    else -> throw IllegalStateException()
                }
                true
            }
        }
    return null
}

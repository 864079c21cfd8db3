/*
 * Runs one of several unrelated jobs, chosen by the integer kind, whenever call() is invoked, and
 * returns that job's result. Each branch casts source and argument to the types it expects, so a
 * kind built with the wrong pair fails with a ClassCastException at its first cast. The jobs
 * include reading a URI into a growing byte buffer, settling a worker's outcome in the work
 * database, handing a blocking task's result across a latch, and looking up feature flags. Others
 * start a messaging service, return a cached value from an AtomicReference, and write settings to
 * preferences or to a private file. Nothing is kept between calls except what the cast objects
 * themselves hold.
 */
package app.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import app.apprate.AppRateConsumer
import app.blocking.BlockingCallable
import app.conditions.Conditions
import logging.DebugLog
import app.dispatch2.DispatchTask
import app.download.DownloadProgress
import app.download.SnapshotData
import app.duration.BaseAdapterItem
import app.either.ObservableExtensions
import app.either.Success
import app.featureflags.Feature
import app.featureflags.FirebaseFeatureFlagProvider
import app.featureflags.SharedPreferencesFlagProvider
import features.FeatureFlag
import app.home.LocalMusicLoader
import app.home.PipelineFunction
import app.inject.SwitchLambda
import app.mapping.PlayerMediaMapper
import app.permissions.Permissions
import app.reference.ReferenceSetter
import app.defaults.MusicLibraryViewModel
import video.player.rx.VideoPlaybackBindings
import com.qualarel.zumba.api.model.LocalMusic
import com.meldetor.shared.interfaces.MusicItem
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import soundfile.AudioFormat
import soundfile.AudioFormats
import soundfile.NullSoundFile
import soundfile.SoundFile
import soundfile.VariantSoundFile
import soundfile.WavSoundFile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

// Members and kinds of TaskCallable that nothing in the build constructs (callers build kinds 0, 1, 7 and 15;
// the VideoPlaybackBindings constructor, kind 8, has no caller). Several are library tasks inlined (kind 11
// resolves the messaging service, the last branch writes a library's settings file). Moved verbatim; this
// file stays out of the build.
class TaskCallableUncalled(val kind: Int, val source: Any?, val argument: Any?) {
    /**
     * Stores videoId as source and the bindings as argument, the order in which branch 8 casts
     * them back.
     */
    constructor(bindings: VideoPlaybackBindings, videoId: String) : this(8, videoId, bindings)

    /**
     * Every kind without a branch of its own, including 0, 1, 7 and 15, reaches the final else
     * branch and its casts.
     */
    fun call(): Any? = when (this.kind) {
        2 -> {
            // The same flag and holder go to both SwitchLambda and DispatchTask below, so both
            // work on one shared state.
            val hasError = AtomicBoolean(false)
            val refHolder = this.argument as O4.o_2
            val onUpdate = SwitchLambda(3, hasError, refHolder)
            val firestore = AppRateConsumer(onUpdate, 26)
            val emptyFn = Functions.EMPTY_ACTION
            val emptyErr = Functions.emptyConsumer()
            val selfRef = this.source as Mi.G_2
            val mapped = Mi.E_2(selfRef, firestore, emptyFn, emptyErr)
            val taskFactory = DispatchTask(2, hasError, refHolder)
            val successHandler = Ii.a_2(taskFactory, 0)
            // The outer call wraps the first result, and its value is what this branch returns.
            Mi.E_2(mapped, emptyFn, successHandler, taskFactory)
        }
        3 -> {
            val data = this.argument as ByteArray
            F2.h_2.a(data)
        }
        4 -> {
            val holder = this.source as F2.h_2
            val uri = this.argument as Uri
            val dataSource: F2.f_2 = holder.b.e()
            val reader = dataSource as F2.l
            val bitmap = try {
                val dataSpec = F2.k_2(uri, 0L, -1L)
                reader.d(dataSpec)
                // The buffer starts at 1024 bytes and doubles when full, so a 3000-byte stream
                // grows it 1024 → 2048 → 4096, and the final copy trims it to 3000.
                var buffer = ByteArray(1024)
                var read = 0
                var length = 0
                // The loop stops only when read returns -1, so a read that returns 0 bytes simply
                // loops again.
                while (read != -1) {
                    // Growth is checked before each read, so the space requested (buffer.size -
                    // length) is never zero.
                    if (length == buffer.size) {
                        buffer = buffer.copyOf(buffer.size * 2)
                    }
                    read = reader.read(buffer, length, buffer.size - length)
                    if (read != -1) {
                        length += read
                    }
                }
                // Only the first length bytes are passed on, which drops the unused tail of the
                // doubled buffer.
                F2.h_2.a(buffer.copyOf(length))
            } finally {
                // The reader is closed whether reading or conversion throws, and any exception
                // still propagates.
                reader.close()
            }
            bitmap
        }
        5 -> {
            val worker = this.source as G4.y_2
            // Three worker outcome types are handled: G4.w_2 here, then G4.v_2 and G4.x_2; any
            // other type throws NoWhenBranchMatchedException.
            val isSuccess = worker is G4.w_2
            val params = this.argument as G4.E_2
            val workSpecId = params.c
            val workSpecDao = params.i
            // reschedule starts true and each terminal path clears it; the returned
            // needsReschedule stays false on the G4.v_2 path, because that path never assigns it.
            var reschedule = true
            var needsReschedule = false
            if (isSuccess) {
                val workerResult = (worker as G4.w_2).a
                val state = workSpecDao.q(workSpecId)
                val progressDao = params.h.E()
                val database: app.db.F_2 = progressDao.b as WorkDatabase_Impl
                // The statement runs between database.c() and database.s() inside nested
                // try/finally blocks, so s() and the statement's release through A() happen even
                // if execution throws.
                database.b()
                val deleteStatement: Fd.e_2 = progressDao.d as O4.i_2
                val statement = deleteStatement.g()
                statement.k(1, workSpecId)
                try {
                    database.c()
                    try {
                        statement.e()
                        database.x()
                    } finally {
                        database.s()
                    }
                } finally {
                    deleteStatement.A(statement)
                }
                // A null state ends the branch without rescheduling.
                if (state != null) {
                    // Only a RUNNING spec acts on the worker result; any other unfinished state
                    // goes to params.b(-512) and keeps reschedule true, and a finished state is
                    // left alone.
                    if (state == F4.L_2.RUNNING) {
                        val succeeded = workerResult is F4.x_2
                        val workSpec = params.a
                        val workDescription = params.l_2
                        if (succeeded) {
                            F4.A_2.e().f(G4.F_2.a, "Worker result SUCCESS for " + workDescription)
                            // When workSpec.d() is true, params.c() replaces recording a final
                            // state; the failure path below does the same.
                            if (workSpec.d()) {
                                params.c()
                            } else {
                                workSpecDao.x(F4.L_2.SUCCEEDED, workSpecId)
                                val outputData = (workerResult as F4.x_2).a
                                workSpecDao.w(outputData, workSpecId)
                                // One timestamp is taken before the loop, so every dependent
                                // unblocked by this result gets the same value.
                                val currentTimeMillis = System.currentTimeMillis()
                                val dependencyDao = params.j
                                // For each dependent still BLOCKED, the query returns 1 only when
                                // none of its prerequisites has a state other than 2; only then is
                                // the dependent set to ENQUEUED.
                                for (dependent in dependencyDao.l(workSpecId) as ArrayList<String>) {
                                    if (workSpecDao.q(dependent) == F4.L_2.BLOCKED) {
                                        val query = app.db.J_2.e(
                                            1,
                                            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                                        )
                                        query.k(1, dependent)
                                        val dependencyDatabase: app.db.F_2 = dependencyDao.b as WorkDatabase_Impl
                                        dependencyDatabase.b()
                                        val cursor = va.i_2.G(dependencyDatabase, query, false)
                                        val unblocked = try {
                                            // An empty cursor counts as still blocked.
                                            cursor.moveToFirst() && cursor.getInt(0) != 0
                                        } finally {
                                            // The cursor and the query are released even if
                                            // reading the row throws.
                                            cursor.close()
                                            query.f()
                                        }
                                        if (unblocked) {
                                            F4.A_2.e().f(G4.F_2.a, "Setting status to enqueued for $dependent")
                                            workSpecDao.x(F4.L_2.ENQUEUED, dependent)
                                            workSpecDao.v(currentTimeMillis, dependent)
                                        }
                                    }
                                }
                            }
                            reschedule = false
                        } else if (workerResult is F4.w_2) {
                            F4.A_2.e().f(G4.F_2.a, "Worker result RETRY for " + workDescription)
                            // A retry result leaves reschedule true, so this branch returns true.
                            params.b(-256)
                        } else {
                            F4.A_2.e().f(G4.F_2.a, "Worker result FAILURE for " + workDescription)
                            if (workSpec.d()) {
                                params.c()
                            } else {
                                // A null result is replaced with a new F4.v_2 before it is passed
                                // on.
                                params.d(workerResult ?: F4.v_2())
                            }
                            reschedule = false
                        }
                    } else if (!state.isFinished()) {
                        params.b(-512)
                    } else {
                        reschedule = false
                    }
                } else {
                    reschedule = false
                }
                needsReschedule = reschedule
            } else if (worker is G4.v_2) {
                params.d(worker.a)
            } else {
                if (worker !is G4.x_2) {
                    throw NoWhenBranchMatchedException()
                }
                // For a stopped worker whose spec is not finished, the spec goes back to ENQUEUED
                // with the stop reason and -1 passed to t, and the branch returns true; a null or
                // finished state returns false.
                val stopReason = worker.a
                val state = workSpecDao.q(workSpecId)
                if (state != null && !state.isFinished()) {
                    F4.A_2.e().a(
                        G4.F_2.a,
                        "Status for " + workSpecId + " is " + state + "; not doing any work and rescheduling for later execution",
                    )
                    workSpecDao.x(F4.L_2.ENQUEUED, workSpecId)
                    workSpecDao.y(stopReason, workSpecId)
                    workSpecDao.t(-1L, workSpecId)
                } else {
                    F4.A_2.e().a(G4.F_2.a, "Status for " + workSpecId + " is " + state + " ; not doing any work")
                    reschedule = false
                }
                needsReschedule = reschedule
            }
            needsReschedule
        }
        6 -> {
            val holder = this.source as O4.c_2
            val task = this.argument as BlockingCallable
            try {
                // The result is stored in holder.b before the latch counts down, so a thread
                // waiting on the latch sees it. The latch counts down even when call() throws, and
                // the exception then propagates.
                holder.b = task.call()
            } finally {
                val latch = holder.c as CountDownLatch?
                if (latch != null) {
                    latch.countDown()
                }
            }
            null
        }
        8 -> {
            val viewModel = this.argument as VideoPlaybackBindings
            val videoId = this.source as String
            // A missing entry, a status that is not DownloadProgress, or a null progress each
            // yields 0.0f.
            val entry = viewModel.replayedState[videoId] as SnapshotData?
            val state = entry?.status
            val downloading = state as? DownloadProgress
            val totalSize = downloading?.progress
            if (totalSize != null) totalSize else 0.0f
        }
        9 -> {
            val provider = this.source as SharedPreferencesFlagProvider
            provider.isEnabled(this.argument as Feature)
        }
        10 -> {
            val provider = this.source as FirebaseFeatureFlagProvider
            provider.isEnabled(this.argument as FeatureFlag)
        }
        11 -> {
            val context = this.source as Context
            val intent = this.argument as Intent
            val msgService = com.google.firebase.messaging.n_2.m()
            val tag = "FirebaseMessaging"
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, "Starting service")
            }
            (msgService.e as ArrayDeque<Intent>).offer(intent)
            val targetIntent = Intent("com.google.firebase.MESSAGING_EVENT")
            targetIntent.setPackage(context.getPackageName())
            // The resolved class name is kept in msgService.b under that object's lock, so
            // resolution runs only until it succeeds; a failed resolution leaves the field null
            // and is tried again on the next call.
            val targetClass: String? = synchronized(msgService) {
                var resolved = msgService.b as String?
                if (resolved == null) {
                    val resolveInfo = context.getPackageManager().resolveService(targetIntent, 0)
                    val serviceInfo = resolveInfo?.serviceInfo
                    if (serviceInfo == null) {
                        Log.e(tag, "Failed to resolve target intent service, skipping classname enforcement")
                    } else {
                        val svcName = serviceInfo.name
                        if (context.getPackageName() == serviceInfo.packageName && svcName != null) {
                            // A relative service name is prefixed with the package name, so
                            // package app.pkg and name .Svc give app.pkg.Svc.
                            if (svcName.startsWith(".")) {
                                msgService.b = context.getPackageName() + serviceInfo.name
                            } else {
                                msgService.b = serviceInfo.name
                            }
                            resolved = msgService.b as String?
                        } else {
                            Log.e(tag, "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name)
                        }
                    }
                }
                resolved
            }
            // With no resolved class, the intent is restricted only to the package set above.
            if (targetClass != null) {
                if (Log.isLoggable(tag, 3)) {
                    Log.d(tag, "Restricting intent to a specific service: " + targetClass)
                }
                targetIntent.setClassName(context.getPackageName(), targetClass)
            }
            var result: Int
            try {
                // msgService.o(context) chooses between the two ways of starting the service; the
                // else path also logs that the wake lock permission is missing.
                val started: ComponentName? = if (msgService.o(context)) {
                    com.google.firebase.messaging.v_2.d(context, targetIntent)
                } else {
                    val component = context.startService(targetIntent)
                    Log.d(tag, "Missing wake lock permission, service start may be delayed")
                    component
                }
                // The result codes are -1 when a component started, 404 when none was found, 401
                // on SecurityException and 402 on IllegalStateException.
                result = if (started == null) {
                    Log.e(tag, "Error while delivering the message: ServiceIntent not found.")
                    404
                } else {
                    -1
                }
            } catch (e: SecurityException) {
                Log.e(tag, "Error while delivering the message to the serviceIntent", e)
                result = 401
            } catch (e: IllegalStateException) {
                Log.e(tag, "Failed to start service while in background: $e")
                result = 402
            }
            result
        }
        12 -> {
            val ref = this.source as AtomicReference<*>
            val cached = ref.get()
            // A non-null cached value gives an already successful Single at once; otherwise the
            // source is mapped with a ReferenceSetter built over the same reference.
            if (cached != null) {
                Single.just(Success(cached))
            } else {
                val dispatch = ReferenceSetter(ref, 1)
                val mapped = this.argument as Qi.c_2
                ObservableExtensions.mapToResult(mapped, dispatch)
            }
        }
        13 -> {
            val task = this.source as we.d_2
            val configSettings = this.argument as R3.e_2
            val prefs = task.h
            // Both timeouts are written in a single edit while prefs.b is locked, and commit()
            // writes synchronously before the branch returns null.
            synchronized(prefs.b) {
                prefs.a.edit()
                    .putLong("fetch_timeout_in_seconds", configSettings.a)
                    .putLong("minimum_fetch_interval_in_seconds", configSettings.b)
                    .commit()
            }
            null
        }
        14 -> {
            val viewModel = this.source as MusicLibraryViewModel
            val subscribeOn = this.argument as Scheduler
            // Both of the view model's streams are merged, then A(true) and v(subscribeOn) are
            // applied in that order.
            Observable.merge(
                com.bumptech.glide.d_2.L(viewModel.firstStream),
                com.bumptech.glide.d_2.L(viewModel.secondStream),
            ).A(true).v(subscribeOn)
        }
        else -> {
            val store = this.source as xe.c_2
            val map = this.argument as xe.e_2
            val client = store.b
            synchronized(client) {
                // Mode 0 opens the file as private and truncates it, so each call replaces the
                // whole file with the map's string form in UTF-8, and holding the client's lock
                // keeps two writes from overlapping.
                val fos = client.a.openFileOutput(client.b, 0)
                try {
                    fos.write(map.a.toString().toByteArray(Charsets.UTF_8))
                } finally {
                    fos.close()
                }
            }
            null
        }
    }
}

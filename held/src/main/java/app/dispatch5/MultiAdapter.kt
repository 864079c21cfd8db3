package app.dispatch5

import adapters.StreamAdapter




import bindings.BoundFunction


import calls.Action
import app.callbacks.TernaryCall
import app.callbacks.UnaryCall
import app.callbacks.VarargsCall






import cursors.CursorColumns

import database.DbQueries

import effects.ValueEffect




import functions.Combiner
import io.reactivex.rxjava3.functions.Function as Transformer







import platform.GamingAction
import platform.ServerProtocol
import platform.UriBuilder

import com.qualarel.zumba.utils.FileHelper
import player.PlayerSetup


import queries.SqlQuery

import relations.RelationFetcher

import resume.ResumeInfo

import schedulers.LoopScheduler
import schedulers.LoopWorker
import schedulers.WorkerPool

import sdk.SdkSettings





import sql.Placeholders

import strings.StringBuilders

import taps.ValueTap




import viewmodels.VideoViewModel

import work.WorkData

import android.graphics.Bitmap
import android.os.Bundle

import androidx.work.impl.WorkDatabase_Impl

import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit



import okio.buffer
import okio.sink


/**
 * Each constructor fixes `kind` and stores its dependency in `target`; the overridden methods
 * switch on `kind` to decide how to cast and use `target`. A method called on an instance built
 * for another kind fails with a ClassCastException.
 */
class MultiAdapter : Transformer<Any?, Any?>, VarargsCall
    , UnaryCall {
    val kind: Int
    var target:Any?

    constructor(function: ValueEffect) : super() {
        this.kind = 9
        target = function;
    }

    constructor(function: ValueTap) : super() {
        this.kind = 12
        target = function;
    }

    constructor(target:Any?, kind:Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(helper: FileHelper) : super() {
        this.kind = 7
        target = helper;
    }

    // A null bundle becomes an empty Bundle. Known gaming dialog actions get a URI on the fixed
    // authority with no API version. Any other action goes to the server dialog authority, with
    // the path prefixed by the Graph API version.
    constructor(bundle: Bundle?, dialogAction: String) : super() {
        this.kind = 14
        val extras = bundle ?: Bundle()
        val actions = GamingAction.values()
        val rawValues = ArrayList<String?>(actions.size)
        for (action in actions) {
            rawValues.add(action.getRawValue())
        }
        // This is a plain membership test against the raw values of every GamingAction, so an
        // unknown or null raw value simply falls to the else branch.
        target = if (rawValues.contains(dialogAction)) {
            UriBuilder.buildUri(
                String.format(
                    "%s",
                    *arrayOf<Any?>("fb.gg"),
                ),
                "/dialog/$dialogAction",
                extras,
            )
        } else {
            UriBuilder.buildUri(
                    ServerProtocol.getDialogAuthority(),
                    "${SdkSettings.getGraphApiVersion()}/dialog/$dialogAction",
                    extras,
                )
        }
    }

    // Kind 26 is an isInstance check on the stored class. Otherwise the action goes round-robin to
    // the pool's workers: with coreCount 3 and counter 7, worker 1 is used and the counter moves
    // to 8. A pool with no workers hands the action to the shutdown worker.
    override fun call(p1: Any?) : Any?{
        when(kind){
            26 -> {
                return (this.target as Class<*>).isInstance(p1)
            }
            else -> {
                val action = p1 as Action
                val pool = (this.target as LoopScheduler).pool.get() as WorkerPool
                val l = pool.coreCount
                val worker: LoopWorker
                if (l == 0) {
                    worker = LoopScheduler.SHUTDOWN_WORKER
                } else {
                    val t = pool.counter++
                    worker = pool.workers[(t % l).toInt()]
                }
                return worker.scheduleActual(action, -1L, TimeUnit.NANOSECONDS)
            }
        }
    }

    // Kinds 9 and 12 run their side effect and return the input unchanged, so they can sit in a
    // chain without altering the value.
    override fun apply(p1: Any?): Any? {
        when (kind) {
            9 -> {
                (target as ValueEffect).invoke(p1)
                return p1
            }
            12 -> {
                (target as ValueTap).invoke(p1)
                return p1
            }
            20 -> {
                val array2 = p1 as Array<*>
                if (array2.size != 3) throw IllegalArgumentException("Array of size 3 expected but got ${array2.size}")
                val t1 = array2[0]
                val t2 = array2[1]
                val t3 = array2[2]
                val fun3 = this.target as Combiner
                return fun3.combine(t1, t2, t3)
            }
            else -> {
                // The default kind requires exactly six elements, none of them null, in the order
                // used by the PlayerSetup constructor. A null element throws before any cast.
                val array = p1 as Array<*>
                if (array.size != 6) throw IllegalArgumentException("Array of size 6 expected but got ${array.size}")
                val t1 = array[0]!!
                val t2 = array[1]!!
                val t3 = array[2]!!
                val t4 = array[3]!!
                val t5 = array[4]!!
                val t6 = array[5]!!
                val boundFunction = (this.target as BoundFunction)
                val receiver1 = boundFunction.receiver as VideoViewModel
                val toggleAbstractVideoType = t1 as ToggleVideoType
                val videoAnalyticsExtras = t2 as VideoPlayerInitData
                val resumeModel = t3 as ResumeInfo
                val video = t4 as Video
                val videoPlayerQueue = t5 as VideoPlayerQueue
                val tsMs = t6 as Long
                return (PlayerSetup(toggleAbstractVideoType, videoAnalyticsExtras, resumeModel, video, videoPlayerQueue, tsMs))

            }
        }
    }

    // More than 999 keys are split into batches through RelationFetcher, which keeps the IN list
    // within SQLite's bound-parameter limit. An empty map runs no query.
    fun loadWorkProgress(map: HashMap<String, ArrayList<WorkData>>) {
        var z: Boolean
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            RelationFetcher.fetchInBatches(map, BatchCallback(this, 1));
            return;
        }
        val bgTasksSql = StringBuilders.startWith("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
        val size = keySet.size
        Placeholders.append(size, bgTasksSql)
        bgTasksSql.append(")")
        val statement = SqlQuery.acquire(size, bgTasksSql.toString())
        // SQLite bind parameters are 1-based, so the first work spec id binds at 1.
        var index = 1
        for (workSpecId in keySet) {
            statement.bindString(index, workSpecId)
            index++
        }
        val database = target as WorkDatabase_Impl
        val rawQuery = DbQueries.query(database, statement, false)
        try {
            val x = CursorColumns.indexOf(rawQuery, "work_spec_id")
            // If the cursor has no work_spec_id column, the loop is skipped and no progress is
            // added.
            if (x == -1) {
                z = false;
            } else {
                z = true;
            }
            while(z) {
                if (!rawQuery.moveToNext()) {
                    return
                }
                // Rows whose id isn't a key in the map are ignored. Column 0 is the `progress`
                // blob selected first.
                val list = map[rawQuery.getString(x)]
                if (list != null) {
                    list.add(WorkData.fromByteArray(rawQuery.getBlob(0)))
                }
            }
            return
        }finally{
            rawQuery.close()
        }

    }

    // Same batching, binding and cursor rules as loadWorkProgress, collecting the `tag` column
    // (column 0) instead of progress.
    fun loadWorkTags(map: HashMap<String, ArrayList<String>>) {
        var z: Boolean
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            RelationFetcher.fetchInBatches(map, BatchCallback(this, 0));
            return;
        }
        val bgTasksSql = StringBuilders.startWith("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
        val size = keySet.size
        Placeholders.append(size, bgTasksSql)
        bgTasksSql.append(")")
        val statement = SqlQuery.acquire(size, bgTasksSql.toString())
        var index = 1
        for (workSpecId in keySet) {
            statement.bindString(index, workSpecId)
            index++
        }
        val database = target as WorkDatabase_Impl
        val rawQuery = DbQueries.query(database, statement, false)
        try {
            val x = CursorColumns.indexOf(rawQuery, "work_spec_id")
            if (x == -1) {
                 z = false;
            } else {
                z = true;
            }
            while(z) {
                if (!rawQuery.moveToNext()) {
                    return
                }
                val list = map[rawQuery.getString(x)]
                if (list != null) {
                    list.add(rawQuery.getString(0))
                }
            }
            return
        }finally{
            rawQuery.close()
        }

    }

    // The name is fixed, so every call points to the same cache file and a later write replaces
    // the earlier one.
    fun tempCellFile(): File {
        val helper = this.target as FileHelper
        val cacheDir = helper.context.cacheDir
        val absolutePath = File(cacheDir, "tmp_file_cell").absolutePath
        return File(absolutePath)
    }

    // The JPEG (quality 80) goes to the shared temp cell file, replacing any previous content. The
    // sink is closed by `use` before the copy is recycled.
    fun saveBitmapAsJpeg(bitmap: Bitmap?) {
        val bitmap = Bitmap.createBitmap(bitmap)
        val bufferedSink = tempCellFile().sink().buffer()
        bufferedSink.use {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                StreamAdapter(it, 2)
            )
        }
        bitmap.recycle()
    }

    override fun call(vararg args: Any?): Any? {
        // Requires exactly three arguments, which are passed in order to the wrapped ternary call.
        if (args.size != 3) throw IllegalArgumentException("Func3 expecting 3 arguments.")
        val t = args[0]
        val p = args[1]
        val p2 = args[2]
        val fun3 = this.target as TernaryCall
        return fun3.apply3(t, p, p2)
    }

}
